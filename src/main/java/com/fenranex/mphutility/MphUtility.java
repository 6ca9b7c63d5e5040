/*
 * Fills the global data map of the service state data stored in the call data, then passes the
 * call data through a fixed sequence of helper steps. First it copies the service and fee-service
 * versions into the map. It also sets the FT status, trace and debug flags. The protocol is then
 * set, and the calling number, called number, common signalling, origin, protocol-specific and
 * history parameters are processed in that order. The final map is logged when debug is on.
 */
package com.fenranex.mphutility;

import com.fenranex.mphdata.common.CallData;
import com.fenranex.mphutility.constants.MphUtilityConstants;
import com.fenranex.mphutility.datatype.MphUtilityDataAttribute;
import com.fenranex.mphutility.datatype.ServiceStateData;
import com.fenranex.mphutility.exceptions.MphDataProcessingException;
import com.fenranex.mphutility.utils.MphUtilityHelper;
import com.fenranex.ph.common.enums.CallDataAttribute;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

public class MphUtility {
  /**
   * Logger.
   */
  private static final Logger logger = Logger.getLogger(MphUtility.class);

  /**
   * Fills the global data map of the service state data held in the call data and
   * processes the call parameters.
   *
   * @param callData
   *          the object which encapsulates MPH Data
   * @throws MphDataProcessingException
   *           when the call data cannot be processed
   */
  public static void processMphData(CallData callData) throws MphDataProcessingException {
    // The call data must hold a ServiceStateData under SSD_KEY: if it is absent the cast yields
    // null and the first map write below fails with a NullPointerException.
    ServiceStateData serviceStateData = (ServiceStateData) callData.get(CallDataAttribute.SSD_KEY);
    if (logger.isDebugEnabled()) {
      logger.debug("Inside processMphData");
    }
    // set constants
    serviceStateData.setAttributeToGlobalDataMap(MphUtilityDataAttribute.GBL_DB_VERSION,
        serviceStateData.getServiceVersion());
    serviceStateData.setAttributeToGlobalDataMap(MphUtilityDataAttribute.GBL_SUBSCRIPTION_VERSION,
        serviceStateData.getFeeServiceVersion());
    String traceFlag = (String) callData.get(CallDataAttribute.P_TRACE_FLAG);
    // FT status is always stored as the String "0", while the trace and debug flags below are
    // stored as Integer 1 or 0.
    serviceStateData.setAttributeToGlobalDataMap(MphUtilityDataAttribute.GBL_FT_STATUS, "0");
    if (StringUtils.isNotEmpty(traceFlag)) {
      // The match is exact and case-sensitive: only "TRUE" gives 1, while "true", "FALSE", an
      // empty string or a missing flag all give 0.
      if (MphUtilityConstants.TRUE.equals(traceFlag)) {
        serviceStateData.setAttributeToGlobalDataMap(MphUtilityDataAttribute.GBL_TRACE_FLAG, 1);
      } else {
        serviceStateData.setAttributeToGlobalDataMap(MphUtilityDataAttribute.GBL_TRACE_FLAG, 0);
      }
    } else {
      serviceStateData.setAttributeToGlobalDataMap(MphUtilityDataAttribute.GBL_TRACE_FLAG, 0);
    }
    // The debug flag follows the logger's level at the moment of this call, not any value in the
    // call data.
    if (logger.isDebugEnabled()) {
      serviceStateData.setAttributeToGlobalDataMap(MphUtilityDataAttribute.GBL_DEBUG_FLAG, 1);
    } else {
      serviceStateData.setAttributeToGlobalDataMap(MphUtilityDataAttribute.GBL_DEBUG_FLAG, 0);
    }
    // set protocol and process call parameters
    MphUtilityHelper.setProtocol(callData, serviceStateData);
    MphUtilityHelper.processCallingPartyNumber(callData);
    MphUtilityHelper.processCalledPartyNumber(callData);
    MphUtilityHelper.processCommonSignalingParams(callData);
    MphUtilityHelper.processOriginInformation(callData);
    MphUtilityHelper.processProtocolSpecificParameters(callData);
    MphUtilityHelper.processHistoryInfos(callData);
    // Logged after every helper step so the dump shows the map as left by all of them.
    if (logger.isDebugEnabled()) {
      logger.debug("GLOBAL MAP DETAILS: \n" + serviceStateData.getGlobalDataMapDetails());
    }
  }
}
