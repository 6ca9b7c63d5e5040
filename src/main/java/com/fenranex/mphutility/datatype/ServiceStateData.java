package com.fenranex.mphutility.datatype;

import com.fenranex.mphdata.common.Action;
import com.fenranex.mphdata.common.BillingIndicatorInfo;
import com.fenranex.mphdata.common.CallData;
import com.fenranex.mphdata.common.CarrierInfo;
import com.fenranex.mphdata.common.Event;
import com.fenranex.mphdata.common.LegData;
import com.fenranex.mphdata.common.PhoneNumber;
import com.fenranex.mphdata.common.TermRedirectionContact;
import com.fenranex.mphdata.common.TrunkGroupInfo;
import com.fenranex.mphutility.constants.MphUtilityConstants;
import com.fenranex.mphutility.enums.DataAttributeType;
import com.fenranex.mphutility.enums.ServiceState;
import com.fenranex.mphutility.utils.MphUtilityHelper;
import com.fenranex.ph.common.enums.CallDataAttribute;
import com.fenranex.ph.common.enums.LegDataAttributes;
import com.fenranex.ph.sip.SipProtocolConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

/**
 * The Class ServiceStateData. This class contains all the data which is used in
 * service.
 */
public class ServiceStateData implements Serializable {
	
	private final static Logger logger = Logger.getLogger(ServiceStateData.class);

	/**
	 * Changing this value makes instances serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Because it is static, one value is shared by every instance and is not written when an
	 * instance is serialized.
	 */
	private static String feeServiceVersion;

	/** globalDataMap contains all global variable data */
	private EnumMap<MphUtilityDataAttribute, Object> globalDataMap = new EnumMap<MphUtilityDataAttribute, Object>(MphUtilityDataAttribute.class);
	
	/**
	 * smsDataMap contains SMS related data
	 *  key is the variable name
	 */
	private Map<String, Object> smsDataMap = new ConcurrentHashMap<String, Object>();

	/***
	 * XML Local variables map
	 */
	private Map<String, Object> xmlLocalVariableMap = new ConcurrentHashMap<String, Object>();
	
	/***
	 * Java node Local variables map
	 */
	private Map<String, Object> javaNodeLocalVariableMap = new ConcurrentHashMap<String, Object>();

	/** The service version. */
	private String serviceVersion;

	/** The current node id. */
	private String currentNodeId = "-1";

	/** The current tree node id. */
	private String currentTreeNodeId = "-1";

	/** The previous node id. */
	private String previousNodeId;

	/** The previous tree node id. */
	private String previousTreeNodeId;

	/** The sip flow. */
	private boolean sipFlow = false;

	/** The trace call. */
	private boolean traceCall = false;

	/** The is ivr connection established. */
	private boolean isIvrConnectionEstablished = false;

	/** latest action which is called */
	private Action[] latestAction;

	/** service state */
	private ServiceState serviceState;
	
	/** protocol */
	private String protocol = MphUtilityConstants.PROTOCOL_SIP;
	
	/** the cdrlist including order*/
	private List<String> cdrFieldList;

	/** csv based log delimiter*/
	private String cdrDelimiter;
	
	/** flag to check if the subscriber profile data info needs be read*/
	private boolean readSubscriberProfile = false;

	/** flag to check if the ivr to be connected by SIP UAC node*/
	private boolean useSipIvr=true;
	
	/** The XML debug message buffer. */
	private StringBuffer sb =  new StringBuffer();
	
	private String currentEventReceived;
	
	/**
	 * Stays null until setAppConfigData is called, and getAppConfigData(String) returns null in
	 * that case.
	 */
	private Map<String, String>  appConfigData = null;
	
	private String digitsCollected;

	private boolean isTermIvrConnected;

	private Event event;
	
	private boolean isProxyFlow=false;
	
	private boolean isProxyFlowStateFull=false;

	/**
	 * Starts at 0 and only grows. increamentTpsCounter returns the value from before each
	 * increase.
	 */
	private int tpsCounter = 0;
	
	/**
	 * Key that getCurrentThreadStack uses to pick a stack from threadStackMap. It is private and
	 * no method here assigns it, so lookups use the stack stored under 0.
	 */
	private Integer threadId = 0;
	// stacks of tree/node positions, keyed by thread id
	private Map<Integer, Stack<StackData>> threadStackMap = new ConcurrentHashMap<Integer, Stack<StackData>>();
	private boolean returnProcessingMode = false;

	public boolean isReturnProcessingMode() {
		return returnProcessingMode;
	}

	public void setReturnProcessingMode(boolean returnProcessingMode) {
		this.returnProcessingMode = returnProcessingMode;
	}

	/**
	 * Creates and stores an empty stack on first use, so callers never receive null. The returned
	 * Stack is the stored instance, so pushing or popping changes the kept state directly.
	 */
	public Stack<StackData> getCurrentThreadStack() {
		Stack<StackData> ret = threadStackMap.get(threadId);
		if(ret==null) {
			ret = new Stack<StackData>();
			threadStackMap.put(threadId, ret);
		}

		return ret;
	}
	

	/* Working data shared between nodes; isActionCalledLast is not serialized.
	 */
	private transient boolean isActionCalledLast = false;
	/**
	 * Package-private counter that starts at 0. increamentTriesSoFar raises it and resetTriesSoFar
	 * clears it.
	 */
	int triesSoFar;
	boolean setVariableProcessed;
	
	/**
	 * Gets the global data map.
	 *
	 * @return the global data map
	 */
	public EnumMap<MphUtilityDataAttribute, Object> getGlobalDataMap() {
		// Returns the live map, so changes made through it affect this instance.
		return globalDataMap;
	}

	/**
	 * Sets the global data map.
	 *
	 * @param globalDataMap the global data map
	 */
	public void setGlobalDataMap(EnumMap<MphUtilityDataAttribute, Object> globalDataMap) {
		// Replacing the map with null makes later get, set and remove calls throw
		// NullPointerException.
		this.globalDataMap = globalDataMap;
	}

	/**
	 * Sets the attribute to global data map.
	 *
	 * @param attribute the attribute
	 * @param value the value
	 */
	public void setAttributeToGlobalDataMap(MphUtilityDataAttribute attribute, Object value) {
		
		// EnumMap accepts null values but throws NullPointerException on a null key.
		globalDataMap.put(attribute, value);
	}
	
	/**
	 * Sets the attribute to call data.
	 *
	 * @param attribute the attribute
	 * @param value the value
	 */
	public void setAttributeToCallData(MphUtilityDataAttribute attribute, Object value, CallData callData) {
		// The attribute name must contain "CALLDATA_" and the rest must match a CallDataAttribute
		// constant, so CALLDATA_X maps to X. Otherwise valueOf throws IllegalArgumentException.
		// Types other than STRING and TERM_REDIRECTION_CONTACT are ignored without any log entry.
		String attributeValue = StringUtils.substringAfter(attribute.toString(), MphUtilityConstants.CALLDATA_DELIM);
		if(logger.isDebugEnabled()) 
			logger.debug("setAttributeToCallData: " + attribute.name() + ", dataType: " + attribute.getType().name() + ", value: " + value);
		// Concatenation turns a null value into the text "null" instead of skipping it.
		if (attribute.getType().equals(DataAttributeType.STRING)) {
			callData.set(CallDataAttribute.valueOf(attributeValue), value + "");
		} else if (attribute.getType().equals(DataAttributeType.TERM_REDIRECTION_CONTACT)) {
			// The value must be a comma-separated "number,address,port" string. For example
			// "123,hostA,5060" gives number 123, address hostA and port 5060. Fewer than three
			// parts throws ArrayIndexOutOfBoundsException, a non-numeric port throws
			// NumberFormatException and a non-String value throws ClassCastException. Null or
			// empty input is ignored.
			String configuredValue = (String) value;
			if (configuredValue != null && !configuredValue.isEmpty()) {
				String[] values = configuredValue.split(MphUtilityConstants.COMMA);
				TermRedirectionContact termRedirectionContact = new TermRedirectionContact();
				termRedirectionContact.setRedirectNum(values[0]);
				termRedirectionContact.setRedirectAddr(values[1]);
				termRedirectionContact.setRedirectPort(Integer.parseInt(values[2]));
				List<TermRedirectionContact> termRedirectionContactList = (List<TermRedirectionContact>) callData
						.get(CallDataAttribute.NP_REDIRECT_ADDRESS_LIST);
				// Each call appends one contact, so repeated calls build up the redirect list. The
				// existing list is changed in place and stored again under the same key.
				if(termRedirectionContactList!=null){
					termRedirectionContactList.add(termRedirectionContact);
					callData.set(CallDataAttribute.NP_REDIRECT_ADDRESS_LIST, termRedirectionContactList);
				} else {
					termRedirectionContactList = new ArrayList<TermRedirectionContact>();
					termRedirectionContactList.add(termRedirectionContact);
					callData.set(CallDataAttribute.NP_REDIRECT_ADDRESS_LIST, termRedirectionContactList);
				}
			}
		}
	}
	
	/**
	 * Sets the MphUtilityDataAttribute to LEG2Data.
	 *
	 * @param attribute the attribute
	 * @param value the value
	 */
	public void setAttributeToLeg2Data(MphUtilityDataAttribute attribute, Object value, CallData callData) {
		// The part after "LEG2_" must name a LegDataAttributes constant, or valueOf throws
		// IllegalArgumentException when a value is stored.
		String attributeValue = StringUtils.substringAfter(attribute.toString(), MphUtilityConstants.LEG2DATA_DELIM);
		// Leg 2 is created on demand so values can be set before a second leg exists. The read and
		// remove methods for leg 2 do not do this.
		LegData leg2Data = (LegData) callData.get(CallDataAttribute.P_LEG2);
		if (leg2Data == null) {
			leg2Data = new LegData();
			callData.set(CallDataAttribute.P_LEG2, leg2Data);
		}
		if(logger.isDebugEnabled()) 
			logger.debug("setAttributeToLeg2Data: " + attribute.name() + ", dataType: " + attribute.getType().name() + ", value: " + value);
		
		if (attribute.getType().equals(DataAttributeType.PHONE_NUMBER)) {
			// Nothing is stored when the helper returns null, so any earlier value under this key
			// is kept.
			PhoneNumber phoneNumber = MphUtilityHelper.createAndGetPhoneNumberInLeg2Data(value, callData);
			if (phoneNumber != null) {
				leg2Data.set(LegDataAttributes.valueOf(attributeValue), phoneNumber);
			}
		} else if (attribute.getType().equals(DataAttributeType.CARRIER_INFO)) {
			CarrierInfo ci = MphUtilityHelper.createAndGetCarrierInfoInLeg2Data(value, callData);
			if (ci != null) {
				leg2Data.set(LegDataAttributes.valueOf(attributeValue), ci);
			}
		} else if (attribute.getType().equals(DataAttributeType.TRUNK_GROUP_INFO)) {
			TrunkGroupInfo tgi = MphUtilityHelper.createAndGetTrunkGroupInfoInLeg2Data(value, callData);
			if (tgi != null) {
				leg2Data.set(LegDataAttributes.valueOf(attributeValue), tgi);
			}
		} else if (attribute.getType().equals(DataAttributeType.BILLING_INDICATOR_INFO)) {
			BillingIndicatorInfo bii = MphUtilityHelper.createAndGetBillingIndicatorInfoInLeg2Data(value, callData);
			if (bii != null) {
				leg2Data.set(LegDataAttributes.valueOf(attributeValue), bii);
			}
		} else if(attribute.getType().equals(DataAttributeType.STRING)) {
			if (value != null) {
				String origValue = null;
				// A PhoneNumber keeps only its address. Any other object is stored as its toString
				// text.
				if(value instanceof PhoneNumber) // if it is phone number objects, copy address only
					origValue =  ((PhoneNumber) value).getAddress();
				else
					origValue =  value.toString();
				leg2Data.set(LegDataAttributes.valueOf(attributeValue),origValue);
			}
		} else if(attribute.getType().equals(DataAttributeType.INTEGER)) {
			if (value != null) {
				// The text form must be a valid int, or Integer.parseInt throws
				// NumberFormatException.
				Integer val =  Integer.parseInt(value.toString());
				leg2Data.set(LegDataAttributes.valueOf(attributeValue),val);
			}
		} else {
			// Unsupported types are logged and dropped instead of causing an exception.
			logger.error("setAttributeToLeg2Data, invalid dataType Not setting: " +attribute.getType());
		}
	}

	public void removeAttributeForLeg2Data(MphUtilityDataAttribute attribute, CallData callData) {
		String attributeValue = StringUtils.substringAfter(attribute.toString(), MphUtilityConstants.LEG2DATA_DELIM);
		// Leg 2 must already be present in the call data, because this method does not create it.
		LegData leg2Data = (LegData) callData.get(CallDataAttribute.P_LEG2);
		if(leg2Data.get(LegDataAttributes.valueOf(attributeValue))!=null)
			leg2Data.remove(LegDataAttributes.valueOf(attributeValue));
		if (logger.isDebugEnabled()) {
			logger.debug("Remove Attribute from CallData for LEG2: " + attributeValue);
		}

	}
	
public void setAttributeToLeg1Data(MphUtilityDataAttribute attribute, Object value, CallData callData) {
		String attributeValue = StringUtils.substringAfter(attribute.toString(), MphUtilityConstants.LEG1DATA_DELIM);
		// Unlike the leg 2 setter, this does not create leg 1. Leg 1 must already be in the call
		// data whenever a non-null STRING value is given. Any other type, or a null value, is
		// ignored.
		LegData leg1Data = (LegData) callData.get(CallDataAttribute.P_LEG1);
		
		
		if(logger.isDebugEnabled()) 
			logger.debug("setAttributeToLeg1Data: " + attribute.name() + ", dataType: " + attribute.getType().name() + ", value: " + value);
		
		if (attribute.getType().equals(DataAttributeType.STRING) && value!=null ) {
            String origValue = null;
            if(value instanceof PhoneNumber) // if it is phone number objects, copy address only
                    origValue =  ((PhoneNumber) value).getAddress();
            else
                    origValue =  value.toString();    
			leg1Data.set(LegDataAttributes.valueOf(attributeValue), origValue);
		} 
	}
	
	public void removeAttributeForLeg1Data(MphUtilityDataAttribute attribute, CallData callData) {
		String attributeValue = StringUtils.substringAfter(attribute.toString(), MphUtilityConstants.LEG1DATA_DELIM);
		// Leg 1 must already be present in the call data, because this method does not create it.
		LegData leg1Data = (LegData) callData.get(CallDataAttribute.P_LEG1);
		if(leg1Data.get(LegDataAttributes.valueOf(attributeValue))!=null)
			leg1Data.remove(LegDataAttributes.valueOf(attributeValue));
		if (logger.isDebugEnabled()) {
			logger.debug("Remove Attribute from CallData for LEG1: " + attributeValue);
		}

	}
	/**
	 * Gets the attribute globalDataMap.
	 *
	 * @param attribute the attribute
	 * @return the attribute from global data map
	 */
	public Object getAttributeFromGlobalDataMap(MphUtilityDataAttribute attribute) {
		return globalDataMap.get(attribute);
	}
	
	/**
	 * Returns null when the attribute is unset or its type is not PHONE_NUMBER, STRING, INTEGER or
	 * CARRIER_INFO.
	 */
	public String getAttributeFromGlobalDataMapInString(MphUtilityDataAttribute attribute, CallData callData) {

		String retVal = null;
		Object attributeValue = globalDataMap.get(attribute);
		if (attributeValue != null) {
			if (attribute.getType().equals(DataAttributeType.PHONE_NUMBER)) {
				retVal = MphUtilityHelper.getAddressFromPhoneNumber(attributeValue);

			} else if (attribute.getType().equals(DataAttributeType.STRING)
					|| attribute.getType().equals(DataAttributeType.INTEGER)) {
				retVal = attributeValue.toString();
			} else if (attribute.getType().equals(DataAttributeType.CARRIER_INFO)) {
				retVal = MphUtilityHelper.getDigitsFromCarrierInfo(attributeValue);
			}
		}
		return retVal;
	}	

	
	
	public Object getAttributeFromCallData(MphUtilityDataAttribute attribute, CallData callData) {

		Object retVal = null;
		// All three branches read the same key, so the raw stored object comes back whatever the
		// attribute type. Returns null when the attribute is unset.
		String attributeValue = StringUtils.substringAfter(attribute.toString(), MphUtilityConstants.CALLDATA_DELIM);
		
	
		if (attribute.getType().equals(DataAttributeType.DATE.name())) {
			retVal = callData.get(CallDataAttribute.valueOf(attributeValue));
			

		} else if (attribute.getType().equals(DataAttributeType.TERM_REDIRECTION_CONTACT)) {
			retVal = callData.get(CallDataAttribute.valueOf(attributeValue));
		}else{
			retVal = callData.get(CallDataAttribute.valueOf(attributeValue));
		}
		return retVal;
	}	

	/**
	 * Gets the attribute from config data.
	 *
	 * @param attribute the attribute
	 * @return the attribute from config data
	 */
	public Object getAttributeFromConfigData(MphUtilityDataAttribute attribute) {
		// The text after "CONFIG_" is used directly as the configuration key.
		String attributeValue = StringUtils.substringAfter(attribute.toString(), MphUtilityConstants.CONFIG_DELIM);
		return SipProtocolConfig.getConfigData(attributeValue);
	}

	/**
	 * Gets the attribute From LEG2Data.
	 *
	 * @param attribute the attribute
	 * @return the attribute from leg2 data
	 */
	public Object getAttributeForLeg2Data(MphUtilityDataAttribute attribute, CallData callData) {
		Object retVal = null;
		String attributeValue = StringUtils.substringAfter(attribute.toString(), MphUtilityConstants.LEG2DATA_DELIM);

		// Leg 2 must already be in the call data. Returns null when the attribute is not set.
		LegData leg2Data = (LegData) callData.get(CallDataAttribute.P_LEG2);

		if (leg2Data.get(LegDataAttributes.valueOf(attributeValue)) != null) {
			retVal = leg2Data.get(LegDataAttributes.valueOf(attributeValue));
		}
		if (logger.isDebugEnabled()) {
			logger.debug("Leg2 specific data fetched from callData:" + retVal + " attribute:" + attributeValue);
		}
		return retVal;
	}
	
	public Object getAttributeForLeg1Data(MphUtilityDataAttribute attribute, CallData callData) {
		Object retVal = null;
		String attributeValue = StringUtils.substringAfter(attribute.toString(), MphUtilityConstants.LEG1DATA_DELIM);

		// Leg 1 must already be in the call data. Returns null when the attribute is not set.
		LegData leg1Data = (LegData) callData.get(CallDataAttribute.P_LEG1);

		if (leg1Data.get(LegDataAttributes.valueOf(attributeValue)) != null) {
			retVal = leg1Data.get(LegDataAttributes.valueOf(attributeValue));
		}
		if (logger.isDebugEnabled()) {
			logger.debug("Leg1 specific data fetched from callData:" + retVal + " attribute:" + attributeValue);
		}
		return retVal;
	}	
	
	/**
	 * Absent DATE or STRING values come back as an empty string, and other types come back as
	 * null. The stored object must be a Date or a String to match its type, or the cast throws
	 * ClassCastException.
	 */
	public String getAttributeFromCallDataInString(MphUtilityDataAttribute attribute, CallData callData) {

		String retVal = null;
		String attributeValue = StringUtils.substringAfter(attribute.toString(), MphUtilityConstants.CALLDATA_DELIM);
		if(logger.isDebugEnabled()) {
			logger.debug("attributeValue :: " + attributeValue);
		}
		
		if (attribute.getType().equals(DataAttributeType.DATE)) {
			Date date = (Date) callData.get(CallDataAttribute.valueOf(attributeValue));
			if(logger.isDebugEnabled()) {
				logger.debug("date :: " + date);
			}
			retVal = (date != null) ? MphUtilityHelper.parseDateLocalFormat(date) : "";

		} else if (attribute.getType().equals(DataAttributeType.STRING)) {
			String value = (String) callData.get(CallDataAttribute.valueOf(attributeValue));
			if(logger.isDebugEnabled()) {
				logger.debug("CDR Call data value :: " + value);
			}
			retVal = (value != null) ? value : "";
		}
		return retVal;
	}	
	
	/**
	 * Gets the smsDataMap.
	 *
	 * @return the smsDataMap
	 */
	public Map<String, Object> getSmsDataMap() {
		return smsDataMap;
	}

	/**
	 * This function is used to set smsDataMap.
	 *
	 * @param smsDataMap the smsDataMap
	 */
	public void setSmsDataMap(Map<String, Object> smsDataMap) {
		this.smsDataMap = smsDataMap;
	}

	/**
	 * This function is used for get smsVariableDetails from smsDataMap.
	 *
	 * @param variableName the variable name
	 * @return the smsVariableDetails
	 */
	public SmsVariableData getSMSVariableDetails(String variableName) {
		// Returns null when the variable is absent. Throws ClassCastException if setSMSVariable
		// stored a value that is not SmsVariableData.
		return (SmsVariableData) smsDataMap.get(variableName);
	}
	
	/**
	 * This function is used to set a variable in the smsDataMap.
	 *
	 * @param variableName the variable name
	 * @param value the value
	 */
	public void setSMSVariable(String variableName, Object value) {
		// The default ConcurrentHashMap rejects null keys and null values with
		// NullPointerException. The XML and Java node variable maps behave the same way.
		smsDataMap.put(variableName, value);
	}

	/**
	 * Gets the global data map details.
	 *
	 * @return the global data map details
	 */
	public String getGlobalDataMapDetails() {
		String globalDataDetails = "";
		// EnumMap iterates in enum declaration order, so the listing order is the same on every
		// call.
		for (Map.Entry<MphUtilityDataAttribute, Object> entry : globalDataMap.entrySet()) {
			globalDataDetails += entry.getKey().name();
			globalDataDetails += " = " + entry.getValue() + "\n";
		}
		return globalDataDetails;
	}


	public String getSmsVariableDataDetails() {
		String smsDataDetails = "";
		// The order follows the map's iteration and is not guaranteed.
		for (Map.Entry<String, Object> entry : smsDataMap.entrySet()) {
			smsDataDetails += "SMSVariable:" + entry.getKey();
			smsDataDetails += " = Value:" + entry.getValue() + "\n";
		}
		return smsDataDetails;
	}
	
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Prints only the current node id, leaving maps and flags out.
		return "[currentNodeId=" + currentNodeId +"]";
	}

	/**
	 * Checks if is sip flow.
	 *
	 * @return the sipFlow
	 */
	public boolean isSipFlow() {
		return sipFlow;
	}

	/**
	 * Sets the sip flow.
	 *
	 * @param sipFlow
	 *            the sipFlow to set
	 */
	public void setSipFlow(boolean sipFlow) {
		this.sipFlow = sipFlow;
	}

	/**
	 * Checks if is trace call.
	 *
	 * @return the traceCall
	 */
	public boolean isTraceCall() {
		return traceCall;
	}

	/**
	 * Sets the trace call.
	 *
	 * @param traceCall
	 *            the traceCall to set
	 */
	public void setTraceCall(boolean traceCall) {
		this.traceCall = traceCall;
	}

	/**
	 * Checks if is ivr connection established.
	 *
	 * @return the isIvrConnectionEstablished
	 */
	public boolean isIvrConnectionEstablished() {
		return isIvrConnectionEstablished;
	}

	/**
	 * Sets the ivr connection established.
	 *
	 * @param isIvrConnectionEstablished
	 *            the isIvrConnectionEstablished to set
	 */
	public void setIvrConnectionEstablished(boolean isIvrConnectionEstablished) {
		this.isIvrConnectionEstablished = isIvrConnectionEstablished;
	}

	/**
	 * @return the protocol
	 */
	public String getProtocol() {
		return protocol;
	}

	/**
	 * @param protocol
	 *            the protocol to set
	 */
	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	/**
	 * Gets the current node id.
	 *
	 * @return the currentNodeId
	 */
	public String getCurrentNodeId() {
		return currentNodeId;
	}

	/**
	 * Sets the current node id.
	 *
	 * @param currentNodeId
	 *            the currentNodeId to set
	 */
	public void setCurrentNodeId(String currentNodeId) {
		this.currentNodeId = currentNodeId;
	}

	/**
	 * @return the currentTreeNodeId
	 */
	public String getCurrentTreeNodeId() {
		return currentTreeNodeId;
	}

	/**
	 * @param currentTreeNodeId the currentTreeNodeId to set
	 */
	public void setCurrentTreeNodeId(String currentTreeNodeId) {
		this.currentTreeNodeId = currentTreeNodeId;
	}

	/**
	 * Gets the previous node id.
	 *
	 * @return the previousNodeId
	 */
	public String getPreviousNodeId() {
		return previousNodeId;
	}

	/**
	 * Sets the previous node id.
	 *
	 * @param previousNodeId
	 *            the previousNodeId to set
	 */
	public void setPreviousNodeId(String previousNodeId) {
		this.previousNodeId = previousNodeId;
	}

	/**
	 * @return the previousTreeNodeId
	 */
	public String getPreviousTreeNodeId() {
		return previousTreeNodeId;
	}

	/**
	 * @param previousTreeNodeId the previousTreeNodeId to set
	 */
	public void setPreviousTreeNodeId(String previousTreeNodeId) {
		this.previousTreeNodeId = previousTreeNodeId;
	}

	/**
	 * Gets the latest action.
	 *
	 * @return the latestAction
	 */
	public Action[] getLatestAction() {
		return latestAction;
	}

	/**
	 * Sets the latest action.
	 *
	 * @param latestAction
	 *            the latestAction to set
	 */
	public void setLatestAction(Action[] latestAction) {
		this.latestAction = latestAction;
	}

	/**
	 * Gets the service state.
	 *
	 * @return the serviceState
	 */
	public ServiceState getServiceState() {
		return serviceState;
	}

	/**
	 * Sets the service state.
	 *
	 * @param serviceState
	 *            the serviceState to set
	 */
	public void setServiceState(ServiceState serviceState) {
		this.serviceState = serviceState;
	}

	/**
	 * Gets the XML local variable map.
	 *
	 * @return the XMLLocalVariableMap
	 */
	public Map<String, Object> getXmlLocalVariableMap() {
		return xmlLocalVariableMap;
	}

	/**
	 * set the XML local variable map.
	 *
	 * @param localvariableMap the localvariableMap
	 */
	public void setXmlLocalVariableMap(Map<String, Object> localvariableMap) {
		this.xmlLocalVariableMap = localvariableMap;
	}

	/**
	 * get the XML local variable from map.
	 *
	 * @param key the key
	 */
	public Object getVariableFromXMLVariableMap(String key) {

		return xmlLocalVariableMap.get(key);
	}

	/**
	 * set the XML local variable in map.
	 *
	 * @param key the key
	 * @param value the value
	 */
	public void setVariableInXMLVariableMap(String key, Object value) {
		xmlLocalVariableMap.put(key,value);
	}
	
	/**
	 * Removes the attribute from global data map.
	 *
	 * @param attribute the attribute
	 */
	public void removeAttributeFromGlobalDataMap(MphUtilityDataAttribute attribute) {
		globalDataMap.remove(attribute);
	}
	
	/**
	 * Removes the variable from xml variable map.
	 *
	 * @param variableName the variable name
	 */
	public void removeVariableFromXMLVariableMap(String variableName) {
		xmlLocalVariableMap.remove(variableName);
	}

	/**
	 * Gets the java node local map.
	 *
	 * @return the localvariableMap
	 */
	public Map<String, Object> getJavaNodeLocalVariableMap() {
		return javaNodeLocalVariableMap;
	}
	
	/**
	 * Sets the java node local map.
	 *
	 * @param localMap the localvariableMap
	 */
	public void setJavaNodeLocalVariableMap(Map<String, Object> localMap) {
		this.javaNodeLocalVariableMap = localMap;
	}
	
	/**
	 * Sets the java node local variable.
	 *
	 * @param key the key
	 * @param value the value
	 */
	public void setJavaNodeLocalVariable(String key, Object value) {
		javaNodeLocalVariableMap.put(key, value);
	}
	
	/**
	 * Gets the java node local variable.
	 *
	 * @param key the key
	 * @return the java node local variable
	 */
	public Object getJavaNodeLocalVariable(String key) {
		return javaNodeLocalVariableMap.get(key);
	}
	
	/**
	 * Removes the java node local variable.
	 *
	 * @param key the key
	 */
	public void removeJavaNodeLocalVariable(String key) {
		javaNodeLocalVariableMap.remove(key);
	}
	
	/**
	 * @return the serviceVersion
	 */
	public String getServiceVersion() {
		return serviceVersion;
	}

	/**
	 * @param serviceVersion the serviceVersion to set
	 */
	public void setServiceVersion(String serviceVersion) {
		this.serviceVersion = serviceVersion;
	}
	
	/**
	 * @return the feeServiceVersion
	 */
	public static String getFeeServiceVersion() {
		return feeServiceVersion;
	}

	/**
	 * @param feeServiceVersion the feeServiceVersion to set
	 */
	public static void setFeeServiceVersion(String feeServiceVersion) {
		ServiceStateData.feeServiceVersion = feeServiceVersion;
	}
	
	/**
	 * @return the cdr Field List including order
	 */
	public List<String> getCdrFieldList() {
		return cdrFieldList;
	}

	/**
	 * @param cdrFieldList the cdrFieldList to set
	 */
	public void setCdrFieldList(List<String> cdrFieldList) {
		this.cdrFieldList = cdrFieldList;
	}
	
	/**
	 * @return the csv based log delimiter
	 */
	public String getCdrDelimiter() {
		return cdrDelimiter;
	}

	/**
	 * @param cdrDelimiter the cdrDelimiter to set
	 */
	public void setCdrDelimiter(String cdrDelimiter) {
		this.cdrDelimiter = cdrDelimiter;
	}

	public boolean isReadSubscriberProfile() {
		return readSubscriberProfile;
	}

	public void setReadSubscriberProfile(boolean readSubscriberProfile) {
		this.readSubscriberProfile = readSubscriberProfile;
	}

	/**
	 * Returns the live buffer, not a copy. Appended text stays there until a caller clears it.
	 */
	public StringBuffer getXMLDebugMsg() {
		return sb;
	}
	
	public void appendToDebugString(String  msg) {
		this.sb.append(msg);
	}
	
	/**
	 * Returns null when no config map has been set or when the key is absent.
	 */
	public String getAppConfigData(String key) {
		String retVal = null;
		if(appConfigData !=null) {
			retVal = appConfigData.get(key);
		}
		return retVal;
	}
	
	public Map<String, String> getAppConfigData() {
		
		return appConfigData;
	}

	/**
	 * @param appConfigData the appConfigData to set
	 */
	public void setAppConfigData(Map<String, String> appConfigData) {
		this.appConfigData = appConfigData;
	}

	public boolean isUseSipIvr() {
		return useSipIvr;
	}

	public void setUseSipIvr(boolean useSipIvr) {
		this.useSipIvr = useSipIvr;
	}

	public String getCurrentEventReceived() {
		return currentEventReceived;
	}

	public void setCurrentEventReceived(String currentEventReceived) {
		this.currentEventReceived = currentEventReceived;
	}

	public String getDigitsCollected() {
		return digitsCollected;
	}

	public void setDigitsCollected(String digitsCollected) {
		this.digitsCollected = digitsCollected;
	}

	public boolean isTermIvrConnected() {
		return isTermIvrConnected;
	}

	public void setTermIvrConnected(boolean isTermIvrConnected) {
		this.isTermIvrConnected = isTermIvrConnected;
	}
	
	public boolean isActionCalledLast() {
		return isActionCalledLast;
	}

	public void setActionCalledLast(boolean isActionCalledLast) {
		this.isActionCalledLast = isActionCalledLast;
	}

	public int getTriesSoFar() {
		return triesSoFar;
	}

	public void increamentTriesSoFar() {
		triesSoFar++;
	}
	
	public void resetTriesSoFar() {
		triesSoFar = 0;
	}

	public boolean isSetVariableProcessed() {
		return setVariableProcessed;
	}

	public void setSetVariableProcessed(boolean setVariableProcessed) {
		this.setVariableProcessed = setVariableProcessed;
	}

	/**
	 * @return the event
	 */
	public Event getEvent() {
		return event;
	}

	/**
	 * @param event the event to set
	 */
	public void setEvent(Event event) {
		this.event = event;
	}

	public boolean isProxyFlow() {
		return isProxyFlow;
	}

	public void setProxyFlow(boolean isProxyFlow) {
		this.isProxyFlow = isProxyFlow;
	}

	public int getTpsCounter() {
		return tpsCounter;
	}

	/**
	 * Post-increment returns the count before raising it. With the counter at 4 this returns 4 and
	 * leaves 5.
	 */
	public int increamentTpsCounter() {
		return tpsCounter++;
	}

	public boolean isProxyFlowStateFull() {
		return isProxyFlowStateFull;
	}

	public void setProxyFlowStateFull(boolean isProxyFlowStateFull) {
		this.isProxyFlowStateFull = isProxyFlowStateFull;
	}
	
	
}
