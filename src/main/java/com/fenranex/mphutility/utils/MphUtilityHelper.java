/*
 * Static helpers that read an incoming call's CallData and copy normalized values into the global
 * data map of the ServiceStateData stored under SSD_KEY. Most of the processing methods read the
 * first leg's LegData under P_LEG1. setProtocol has to run before the others, because they branch
 * on isSipFlow(), GBL_PROTOCOL or getProtocol(). The processing methods write calling- and
 * called-party details, origin information, common signalling values and protocol-specific values.
 * A second group builds outgoing leg objects such as PhoneNumber, CarrierInfo, TrunkGroupInfo and
 * BillingIndicatorInfo from a String, an SmsVariableData or an already typed value. The rest are
 * stand-alone conversions for point codes, SCCP addresses, dates, time-zone offsets and token
 * lists.
 */
package com.fenranex.mphutility.utils;

import com.fenranex.mphdata.common.BillingIndicatorInfo;
import com.fenranex.mphdata.common.CallData;
import com.fenranex.mphdata.common.CarrierInfo;
import com.fenranex.mphdata.common.LegData;
import com.fenranex.mphdata.common.PhoneNumber;
import com.fenranex.mphdata.common.Protocol;
import com.fenranex.mphdata.common.TrunkGroupInfo;
import com.fenranex.mphdata.common.UserID;
import com.fenranex.mphutility.constants.MphUtilityConstants;
import com.fenranex.mphutility.datatype.MphUtilityDataAttribute;
import com.fenranex.mphutility.datatype.ServiceStateData;
import com.fenranex.mphutility.datatype.SmsVariableData;
import com.fenranex.mphutility.exceptions.MphDataProcessingException;
import com.fenranex.ph.common.enums.CallDataAttribute;
import com.fenranex.ph.common.enums.LegDataAttributes;
import com.fenranex.ph.inapcs1scf.InapCS1ScfProtocolUtil;
import com.baypackets.ase.ra.enumserver.message.EnumRequest;

import jain.protocol.ss7.SccpUserAddress;
import jain.protocol.ss7.tcap.GlobalTitle;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

/**
 * This class contains miscellaneous static method that are required by multiple
 * projects of MPH.
 * 
 * 
 */
public class MphUtilityHelper
{

	/**
	 * Shared by every method; debug messages are built only inside isDebugEnabled checks, so the
	 * string concatenation costs nothing when debug is off.
	 */
	private static Logger							logger				= Logger
			.getLogger(MphUtilityHelper.class);

	/**
	 * Derives calling-party facts from leg 1 and stores them in the global data map: which number
	 * was used, presence, anonymity, country code, length, NPA/NXX, presentation, NOA and CPC. It
	 * throws MphDataProcessingException only when a calling party exists but its address is blank.
	 */
	public static void processCallingPartyNumber(
			CallData callData) throws MphDataProcessingException
	{
		// Both lookups must return non-null objects, because serviceStateData is used in the first
		// log line and leg1Data is read on every path.
		ServiceStateData serviceStateData = (ServiceStateData) callData
				.get(CallDataAttribute.SSD_KEY);
		LegData leg1Data = (LegData) callData.get(CallDataAttribute.P_LEG1);

		if (logger.isDebugEnabled())
			logger.debug("Inside processCallingPartyNumber() for protocol:"
					+ serviceStateData.isSipFlow());
		PhoneNumber callingParty = null;

		// SS7 flows take the number straight from P_CALLING_PARTY and record GBL_CALLING_PARTY
		// only when one exists; a missing number falls through to the not-present branch at the
		// end.
		if (!serviceStateData.isSipFlow())
		{
			callingParty = (PhoneNumber) leg1Data
					.get(LegDataAttributes.P_CALLING_PARTY);
			if (callingParty != null)
			{
				serviceStateData.setAttributeToGlobalDataMap(
						MphUtilityDataAttribute.GBL_CALLING_PARTY, callingParty);
			}

			if (logger.isDebugEnabled())
				logger.debug(
						"GetCallingPartyNumber() Calling Party from SS7:" + callingParty);
		} else
		{
			// SIP prefers the P-Asserted-Identity number and only falls back to the From header
			// when PAI gave nothing.
			callingParty = (PhoneNumber) leg1Data
					.get(LegDataAttributes.P_CALLING_PARTY_PAI_HEADER);

			if (null == callingParty)
			{
				if (logger.isDebugEnabled())
					logger.debug(
							"PAI not present or Calling Party is null in PAI Header.. Trying to get from FROM header");
				// The From-header fallback is written to both keys even when it is null, so a SIP
				// call with neither header stores null in GBL_CLG_PTY_FROM_HDR and
				// GBL_CALLING_PARTY.
				callingParty = (PhoneNumber) leg1Data
						.get(LegDataAttributes.P_CALLING_PARTY_FROM_HEADER);
				serviceStateData.setAttributeToGlobalDataMap(
						MphUtilityDataAttribute.GBL_CLG_PTY_FROM_HDR,
						callingParty);
				serviceStateData.setAttributeToGlobalDataMap(
						MphUtilityDataAttribute.GBL_CALLING_PARTY, callingParty);
			} else
			{
				serviceStateData.setAttributeToGlobalDataMap(
						MphUtilityDataAttribute.GBL_CLG_PTY_FROM_PAI_HDR,
						callingParty);
				serviceStateData.setAttributeToGlobalDataMap(
						MphUtilityDataAttribute.GBL_CALLING_PARTY, callingParty);
				if (logger.isDebugEnabled())
					logger.debug(
							"PAI header found.. Using as Calling Party number.."
									+ callingParty);
			}

			// setting the URL/TEL as received from call data in global
			// data map

			if (leg1Data
					.get(LegDataAttributes.P_CALLING_PARTY_TEL) != null)
			{
				// The tel form is stored whenever it is present, regardless of which header
				// supplied the calling party above.
				PhoneNumber callingPartyPAITelAddress = (PhoneNumber) leg1Data
						.get(LegDataAttributes.P_CALLING_PARTY_TEL);

				serviceStateData.setAttributeToGlobalDataMap(
						MphUtilityDataAttribute.GBL_CALLING_PARTY_PAI_TEL_HEADER,
						callingPartyPAITelAddress);
			}

		}

		// GBL_CLG_PTY_PRESENT is set to TRUE before the blank check, so when the exception below
		// is thrown that flag has already been written to the map.
		if (callingParty != null)
		{
			String callingPartyAddress = callingParty.getAddress();
			// setting calling party present to be true
			serviceStateData.setAttributeToGlobalDataMap(
					MphUtilityDataAttribute.GBL_CLG_PTY_PRESENT, MphUtilityConstants.TRUE);
			// Calling Number received is blank
			if (StringUtils.isBlank(callingPartyAddress))
			{
				logger.error("Calling Party received is Blank/Invalid");
				// Blank covers null, empty and whitespace-only addresses. None of the derived
				// fields below are written, and the caller receives the exception.
				throw new MphDataProcessingException(
						"Calling Party received is Blank");
			} else if (StringUtils.equalsIgnoreCase(callingPartyAddress,
					MphUtilityConstants.CALLING_RESTRICTED)
					|| StringUtils.equalsIgnoreCase(callingPartyAddress,
							MphUtilityConstants.CALLING_ANONYMOUS))
			{
				// Calling Party is Restricted/Anonymous
				serviceStateData.setAttributeToGlobalDataMap(
						MphUtilityDataAttribute.GBL_CLG_PTY_ANONYMOUS, MphUtilityConstants.TRUE);
				if (logger.isDebugEnabled())
					logger.debug(
							"Calling Party received is Restricted/Anonymous!");

				// Restricted or anonymous numbers skip country code, length, NPA-NXX and NOA
				// derivation entirely; only the anonymous flag and the restricted presentation
				// value are stored.
				serviceStateData.setAttributeToGlobalDataMap(
						MphUtilityDataAttribute.GBL_CLG_PTY_IS_PRESENTATION_RESTRICTED,
						MphUtilityConstants.CALLING_RESTRICTED);
			} 
			else
			{
				// determine country code
				String countryCode = MphPhoneNumberUtil
						.checkCountryCodePresent(callingPartyAddress);
				// The country code key is written only when checkCountryCodePresent returns a
				// non-blank value, so an earlier value in the map is left as is otherwise.
				if (StringUtils.isNotBlank(countryCode))
				{
					serviceStateData.setAttributeToGlobalDataMap(
							MphUtilityDataAttribute.GBL_CLG_PTY_COUNTRY_CODE,
							countryCode);
				}

				// determine calling Party Length
				serviceStateData.setAttributeToGlobalDataMap(
						MphUtilityDataAttribute.GBL_CLG_PTY_LENGTH,
						callingPartyAddress.length());

				// determine NPA-NXX
				String npanxx = "";

				// NPA and NXX are each stored on their own when non-blank and also appended to
				// npanxx, so the combined key below depends on both lookups succeeding.
				String npa = MphPhoneNumberUtil.getNPA(callingPartyAddress);
				if (StringUtils.isNotBlank(npa))
				{
					npanxx = npanxx + npa;
					serviceStateData.setAttributeToGlobalDataMap(
							MphUtilityDataAttribute.GBL_CLG_PTY_NPA, npa);
				}

				String nxx = MphPhoneNumberUtil.getNXX(callingPartyAddress);
				if (StringUtils.isNotBlank(nxx))
				{
					npanxx = npanxx + nxx;
					serviceStateData.setAttributeToGlobalDataMap(
							MphUtilityDataAttribute.GBL_CLG_PTY_NXX, nxx);
				}
				// The combined key is written only when the concatenation is exactly six
				// characters. For example, NPA "201" plus NXX "555" gives "201555" and is stored,
				// while NPA "201" with a blank NXX leaves "201" and nothing is stored.
				if (StringUtils.isNotBlank(npanxx)
						&& StringUtils.length(npanxx) == 6)
				{
					serviceStateData.setAttributeToGlobalDataMap(
							MphUtilityDataAttribute.GBL_CLG_PTY_NPANXX, npanxx);
				}

				// Only SS7 flows can yield restricted here, when the presentation indicator
				// differs from SS7_PRESENTATION_ALLOWED. SIP numbers that reach this point are
				// always marked allowed.
				if (!serviceStateData.isSipFlow()
						&& callingParty.getPresentationIndicator() != MphUtilityConstants.SS7_PRESENTATION_ALLOWED)
				{
					serviceStateData.setAttributeToGlobalDataMap(
							MphUtilityDataAttribute.GBL_CLG_PTY_IS_PRESENTATION_RESTRICTED,
							MphUtilityConstants.CALLING_RESTRICTED);
				} else
				{
					serviceStateData.setAttributeToGlobalDataMap(
							MphUtilityDataAttribute.GBL_CLG_PTY_IS_PRESENTATION_RESTRICTED,
							MphUtilityConstants.CALLING_ALLOWED);
				}
				// A textual NOA on the leg takes priority over the PhoneNumber's numeric nature of
				// address; either way GBL_NOA ends up as a decimal string.
				String noa = (String) leg1Data
						.get(LegDataAttributes.P_NOA);
				if (noa == null)
				{

					if (logger.isDebugEnabled())
						logger.debug(
								"noa field is  not available in Pai/from header ");

					// callingParty is already known to be non-null inside this branch, so the
					// PhoneNumber's numeric NOA is always used when P_NOA is absent.
					if (null != callingParty)
					{
						noa = Integer
								.toString(callingParty.getNatureOfAddress());
					}
				} else
				{
					// The case-insensitive mapping gives "int"/"INT" -> "3" and "nat"/"NAT" ->
					// "2"; any other text, for example "UNK", becomes "0".
					if ("INT".equalsIgnoreCase(noa))
					{
						noa = "3";
					} else if ("NAT".equalsIgnoreCase(noa))
					{
						noa = "2";
					} else
					{
						noa = "0";
					}
				}
				serviceStateData.setAttributeToGlobalDataMap(
						MphUtilityDataAttribute.GBL_NOA, noa);
			}
		} else
		{
			// calling party is not present
			serviceStateData.setAttributeToGlobalDataMap(
					MphUtilityDataAttribute.GBL_CLG_PTY_PRESENT, MphUtilityConstants.FALSE);
		}

		// CPC from the PAI tel header, otherwise the one set in leg data
		String cpc = (String) leg1Data
				.get(LegDataAttributes.P_CPC_PAI_TEL_HEADER);
		// CPC handling runs for every outcome above, including an absent calling party. The value
		// from the PAI tel header wins over the plain leg value.
		if (cpc != null)
		{
			serviceStateData.setAttributeToGlobalDataMap(
					MphUtilityDataAttribute.GBL_CPC, cpc);
		} else
		{
			// Whatever P_CPC holds is stored, including null when neither source has a CPC.
			serviceStateData.setAttributeToGlobalDataMap(
					MphUtilityDataAttribute.GBL_CPC,
					leg1Data.get(LegDataAttributes.P_CPC));
		}

	}

	/**
	 * Sets the SIP flag from the P_PROTOCOL enum and records a protocol string, treating a missing
	 * protocol as SIP. The other processing methods read the SIP flag, GBL_PROTOCOL or
	 * getProtocol(), so this must run before them.
	 */
	public static void setProtocol(
			CallData callData,
			ServiceStateData serviceStateData)
	{

		Protocol protocol = (Protocol) callData
				.get(CallDataAttribute.P_PROTOCOL);
		if (null != protocol)
		{
			if (protocol == Protocol.SIP)
			{
				serviceStateData.setSipFlow(true);
			} else
			{
				serviceStateData.setSipFlow(false);
			}
		} else
		{
			// A null protocol is treated as SIP, so every later SIP-only rule applies, such as the
			// called-party-null exception.
			protocol = Protocol.SIP;
			serviceStateData.setSipFlow(true);
		}
		if (logger.isDebugEnabled())
		{
			logger.debug("Protocol Recevied : [" + protocol + "]");
		}

		// For SIP only GBL_PROTOCOL is written; each of the other listed protocols writes both
		// GBL_PROTOCOL and serviceStateData.setProtocol. An enum value not listed here sets
		// isSipFlow false and writes neither.
		if (Protocol.SIP == protocol)
		{
			serviceStateData.setSipFlow(true);
			serviceStateData.setAttributeToGlobalDataMap(
					MphUtilityDataAttribute.GBL_PROTOCOL, MphUtilityConstants.PROTOCOL_SIP);

		} else if (protocol == Protocol.ITUINAPCS1_SCF)
		{
			serviceStateData.setAttributeToGlobalDataMap(
					MphUtilityDataAttribute.GBL_PROTOCOL, MphUtilityConstants.PROTOCOL_INAPCS1);
			serviceStateData.setProtocol(MphUtilityConstants.PROTOCOL_INAPCS1);

		} else if (protocol == Protocol.AIN_SCF)
		{
			serviceStateData.setAttributeToGlobalDataMap(
					MphUtilityDataAttribute.GBL_PROTOCOL, MphUtilityConstants.PROTOCOL_AIN);
			serviceStateData.setProtocol(MphUtilityConstants.PROTOCOL_AIN);

		} else if (protocol == Protocol.CAPV2_SCF)
		{
			serviceStateData.setAttributeToGlobalDataMap(
					MphUtilityDataAttribute.GBL_PROTOCOL, MphUtilityConstants.PROTOCOL_CAPV2);
			serviceStateData.setProtocol(MphUtilityConstants.PROTOCOL_CAPV2);

		} else if (protocol == Protocol.HTTP)
		{
			serviceStateData.setAttributeToGlobalDataMap(
					MphUtilityDataAttribute.GBL_PROTOCOL, MphUtilityConstants.PROTOCOL_HTTP);
			serviceStateData.setProtocol(MphUtilityConstants.PROTOCOL_HTTP);
		} else if (protocol == Protocol.MAP_SCF)
		{
			serviceStateData.setAttributeToGlobalDataMap(
					MphUtilityDataAttribute.GBL_PROTOCOL, MphUtilityConstants.PROTOCOL_MAP);
			serviceStateData.setProtocol(MphUtilityConstants.PROTOCOL_MAP);
		} else if (protocol == Protocol.ITUINAPCS2_SCF)
		{
			serviceStateData.setAttributeToGlobalDataMap(
					MphUtilityDataAttribute.GBL_PROTOCOL, MphUtilityConstants.PROTOCOL_INAPCS2);
			serviceStateData.setProtocol(MphUtilityConstants.PROTOCOL_INAPCS2);

		} else if (protocol == Protocol.ENUM)
		{
			serviceStateData.setAttributeToGlobalDataMap(
					MphUtilityDataAttribute.GBL_PROTOCOL, MphUtilityConstants.PROTOCOL_ENUM);
			serviceStateData.setProtocol(MphUtilityConstants.PROTOCOL_ENUM);

		}
	}

	/**
	 * Resolves the called number for leg 1 and stores it with its length, NPA/NXX, presentation
	 * flag and NOA label. Two cases return early without writing anything: an LIDB query and an
	 * ENUM request that have no number.
	 */
	public static void processCalledPartyNumber(
			CallData callData) throws MphDataProcessingException
	{

		ServiceStateData serviceStateData = (ServiceStateData) callData
				.get(CallDataAttribute.SSD_KEY);
		LegData leg1Data = (LegData) callData.get(CallDataAttribute.P_LEG1);

		if (logger.isDebugEnabled())
			logger.debug("Inside processCalledPartyNumber() for protocol:"
					+ serviceStateData.isSipFlow());
		PhoneNumber calledPartyNumber = (PhoneNumber) leg1Data
				.get(LegDataAttributes.P_CALLED_PARTY);

		// SIP calls have no fallback source: a null called party throws immediately, before any
		// LIDB or ENUM early return is considered.
		if (calledPartyNumber == null && serviceStateData.isSipFlow())
		{
			logger.error(
					"Called Party ID can't be null for SIP call, throwing exception, call flow:"
							+ serviceStateData.isSipFlow());
			throw new MphDataProcessingException(
					"Called Party number is null for SIP call");
		} else if (calledPartyNumber == null)
		{
			// SS7 fallbacks are tried in a fixed order: collected address info, then collected
			// digits, then access code. The first non-null value wins, and each is cast to
			// PhoneNumber.
			if (leg1Data.get(
					LegDataAttributes.P_COLLECTED_ADDRESS_INFO) != null)
			{
				calledPartyNumber = (PhoneNumber) leg1Data
						.get(LegDataAttributes.P_COLLECTED_ADDRESS_INFO);
				logger.debug(
						"Setting called Party from Collected Address Info");
			} else if (leg1Data
					.get(LegDataAttributes.P_COLLECTED_DIGITS) != null)
			{
				calledPartyNumber = (PhoneNumber) leg1Data
						.get(LegDataAttributes.P_COLLECTED_DIGITS);
				logger.debug("Setting called Party from Collected Digits");
			} else if (leg1Data
					.get(LegDataAttributes.P_ACCESS_CODE) != null)
			{
				calledPartyNumber = (PhoneNumber) leg1Data
						.get(LegDataAttributes.P_ACCESS_CODE);
				logger.debug("Setting called Party from Access code");
			}

		}
		// An LIDB query without a called number is accepted; the method returns before any
		// GBL_CLD_PTY_* key is written.
		if (leg1Data
				.get(LegDataAttributes.P_LIDB_QUERY_TYPE) != null
				&& calledPartyNumber == null)
		{
			if (logger.isDebugEnabled())
				logger.debug(
						"processCalledPartyNumber: LIDB Query, Called Party is null");
			return;
		}
		if (callData
				.get(CallDataAttribute.P_PROTOCOL) != null)
		{
			Protocol protocol = (Protocol) callData
					.get(CallDataAttribute.P_PROTOCOL);
			// ENUM requests may also lack a called number; like LIDB, they return with nothing
			// written.
			if (protocol.equals(Protocol.ENUM) && calledPartyNumber == null)
			{
				if (logger.isDebugEnabled())
					logger.debug(
							"processCalledPartyNumber: ENUM protocol, Called Party is null");
				return;
			}
		}

		// Any remaining case with no number is an error. It is reached by SS7 calls that are
		// neither LIDB nor ENUM and have none of the fallback sources.
		if (calledPartyNumber == null)
		{
			logger.error(
					"Called Party ID not set by mPH, throwing exception, call flow:"
							+ serviceStateData.isSipFlow());
			throw new MphDataProcessingException(
					"Called Party number not set by mPH");
		}

		// Start determining B-Bar Information
		String calledPartyAddress = calledPartyNumber.getAddress();
		// From here on calledPartyNumber and its address are assumed non-null; a PhoneNumber with
		// a null address would fail on length().
		serviceStateData.setAttributeToGlobalDataMap(
				MphUtilityDataAttribute.GBL_CALLED_PARTY,
				calledPartyNumber);

		// Calculating the length of called party number
		serviceStateData.setAttributeToGlobalDataMap(
				MphUtilityDataAttribute.GBL_CLD_PTY_LENGTH,
				calledPartyAddress.length());

		// Calculating NPANXX
		String npanxx = "";

		// Same NPA/NXX rule as for the calling party: each part is stored when non-blank, and the
		// combined NPANXX only when it is exactly six characters.
		String npa = MphPhoneNumberUtil.getNPA(calledPartyAddress);
		if (StringUtils.isNotBlank(npa))
		{
			npanxx = npanxx + npa;
			serviceStateData.setAttributeToGlobalDataMap(
					MphUtilityDataAttribute.GBL_CLD_PTY_NPA, npa);
		}

		String nxx = MphPhoneNumberUtil.getNXX(calledPartyAddress);
		if (StringUtils.isNotBlank(nxx))
		{
			npanxx = npanxx + nxx;
			serviceStateData.setAttributeToGlobalDataMap(
					MphUtilityDataAttribute.GBL_CLD_PTY_NXX, nxx);
		}
		if (StringUtils.isNotBlank(npanxx) && StringUtils.length(npanxx) == 6)
		{
			serviceStateData.setAttributeToGlobalDataMap(
					MphUtilityDataAttribute.GBL_CLD_PTY_NPANXX, npanxx);
		}

		// Determining Presentation IS
		if (!serviceStateData.isSipFlow()
				&& calledPartyNumber.getScreeningIndicator() != 0)
		{
			// In SS7 flows any non-zero screening indicator sets the restricted flag to TRUE; SIP
			// flows always store FALSE.
			serviceStateData.setAttributeToGlobalDataMap(
					MphUtilityDataAttribute.GBL_CLD_PTY_IS_PRESENTATION_RESTRICTED,
					MphUtilityConstants.TRUE);
		} else
		{
			serviceStateData.setAttributeToGlobalDataMap(
					MphUtilityDataAttribute.GBL_CLD_PTY_IS_PRESENTATION_RESTRICTED,
					MphUtilityConstants.FALSE);
		}

		// setting NOA
		if (!serviceStateData.isSipFlow()
				&& calledPartyNumber.getNatureOfAddress() == MphUtilityConstants.NATURE_OF_ADDRESS_NATIONAL_NUM)
		{

			// SS7 NOA values map in this order: NATURE_OF_ADDRESS_NATIONAL_NUM to "NAT", 4 to
			// "INT", 2 to "UNKNOWN" and NATURE_OF_ADDRESS_OPERATOR to "OPERATOR". Any other SS7
			// value leaves GBL_CLD_PTY_NOA unwritten.
			serviceStateData.setAttributeToGlobalDataMap(
					MphUtilityDataAttribute.GBL_CLD_PTY_NOA, "NAT");
		} else if (!serviceStateData.isSipFlow() && calledPartyNumber
				.getNatureOfAddress() == 4)
		{

			serviceStateData.setAttributeToGlobalDataMap(
					MphUtilityDataAttribute.GBL_CLD_PTY_NOA, "INT");
		} else if (!serviceStateData.isSipFlow() && calledPartyNumber
				.getNatureOfAddress() == 2)
		{

			serviceStateData.setAttributeToGlobalDataMap(
					MphUtilityDataAttribute.GBL_CLD_PTY_NOA, "UNKNOWN");
		} else if (!serviceStateData.isSipFlow() && calledPartyNumber
				.getNatureOfAddress() == MphUtilityConstants.NATURE_OF_ADDRESS_OPERATOR)
		{
			serviceStateData.setAttributeToGlobalDataMap(
					MphUtilityDataAttribute.GBL_CLD_PTY_NOA, "OPERATOR");
		} else if (serviceStateData.isSipFlow())
		{
			// SIP has no numeric NOA here, so a leading "+" decides: "+441..." gives "INT", and
			// anything else, including "0441...", gives "NAT".
			if (StringUtils.startsWith(calledPartyNumber.getAddress(), "+"))
			{
				serviceStateData.setAttributeToGlobalDataMap(
						MphUtilityDataAttribute.GBL_CLD_PTY_NOA, "INT");
			} else
			{
				serviceStateData.setAttributeToGlobalDataMap(
						MphUtilityDataAttribute.GBL_CLD_PTY_NOA, "NAT");
			}
		}
	}

	/**
	 * Builds origin keys from the signalling source. SIP uses the peer IP and port; SS7 uses the
	 * point codes and the service key.
	 */
	public static void processOriginInformation(CallData callData)
			throws MphDataProcessingException
	{
		ServiceStateData serviceStateData = (ServiceStateData) callData
				.get(CallDataAttribute.SSD_KEY);
		LegData leg1Data = (LegData) callData.get(CallDataAttribute.P_LEG1);

		// for SIP trunks
		if (serviceStateData.isSipFlow())
		{
			// For example, an origin IP X with port 5060 produces GBL_ORIGINATING_ADD "X:5060" and
			// GBL_ORIGIN_INFO "X|5060".
			String origIp = (String) callData
					.get(CallDataAttribute.P_ORIGIN_IP);
			serviceStateData.setAttributeToGlobalDataMap(
					MphUtilityDataAttribute.GBL_ORIG_IP, origIp);
			// The port is unboxed from an Integer, so SIP calls must carry P_ORIGIN_PORT; a null
			// value throws NullPointerException here.
			int origPort = (Integer) callData
					.get(CallDataAttribute.P_ORIGIN_PORT);
			serviceStateData.setAttributeToGlobalDataMap(
					MphUtilityDataAttribute.GBL_ORIG_PORT,
					Integer.toString(origPort));
			// Forming originating address
			String originatingAdd = origIp + ":" + origPort;
			String originInfo = origIp + "|" + origPort;
			serviceStateData.setAttributeToGlobalDataMap(
					MphUtilityDataAttribute.GBL_ORIGINATING_ADD,
					originatingAdd);
			serviceStateData.setAttributeToGlobalDataMap(
					MphUtilityDataAttribute.GBL_ORIGIN_INFO, originInfo);
			if (logger.isDebugEnabled())
				logger.debug("OrigInfo: " + originInfo);
		} else
		{
			// The protocol string comes from the map entry written by setProtocol. It is
			// dereferenced with equals below, so setProtocol must have stored a non-null value
			// first.
			String protocol = (String) serviceStateData
					.getAttributeFromGlobalDataMap(
							MphUtilityDataAttribute.GBL_PROTOCOL);

			Object originatingPointCode = leg1Data
					.get(LegDataAttributes.P_OPC);

			Object destinationPointCode = leg1Data
					.get(LegDataAttributes.P_SPC);

			// In case of ss7, set the DPC values when present
			if (destinationPointCode != null)
				serviceStateData.setAttributeToGlobalDataMap(
						MphUtilityDataAttribute.GBL_DPC_DECIMAL,
						destinationPointCode.toString());

			// The DPC is kept in three forms: the raw toString value, a three-field padded form
			// and a two-field padded form. The two padded forms apply only when the value splits
			// into exactly three parts.
			if (destinationPointCode != null)
			{
				serviceStateData.setAttributeToGlobalDataMap(
						MphUtilityDataAttribute.GBL_DPC_ZCM_FORMAT,
						padPointCodeInZCMFormat(destinationPointCode.toString()));

				serviceStateData.setAttributeToGlobalDataMap(
						MphUtilityDataAttribute.GBL_DPC_ZC_FORMAT,
						padPointCodeInZCFormat(destinationPointCode.toString()));
			}

			// Service key is not used for AIN
			if (!protocol.equals(MphUtilityConstants.PROTOCOL_AIN))
			{
				// For every non-AIN SS7 protocol, both P_SERVICE_KEY and P_OPC must be non-null
				// because toString is called on them. GBL_ORIGIN_INFO becomes "OPC|serviceKey",
				// and is set only when both strings are non-blank.
				Object serviceKey = callData
						.get(CallDataAttribute.P_SERVICE_KEY);
				if (StringUtils.isNotBlank(serviceKey.toString())
						&& StringUtils
								.isNotBlank(originatingPointCode.toString()))
				{
					String originInfo = originatingPointCode.toString() + "|"
							+ serviceKey.toString();
					serviceStateData.setAttributeToGlobalDataMap(
							MphUtilityDataAttribute.GBL_ORIGIN_INFO,
							originInfo);
					if (logger.isDebugEnabled())
						logger.debug("OrigInfo: " + originInfo);
				}
			}
		}
	}

	/**
	 * Copies protocol-independent identifiers into the global data map: call ID, dialogue ID for
	 * SS7, CIC, JIP, OLI, P-Charge-Info and redirecting party.
	 */
	public static void processCommonSignalingParams(CallData callData)
			throws MphDataProcessingException
	{

		ServiceStateData serviceStateData = (ServiceStateData) callData
				.get(CallDataAttribute.SSD_KEY);
		LegData leg1Data = (LegData) callData.get(CallDataAttribute.P_LEG1);

		// The call ID is stored for both SIP and SS7 when it is non-blank.
		String paramValue = (String) callData
				.get(CallDataAttribute.P_ORIG_LEG_CALL_ID);
		if (StringUtils.isNotBlank(paramValue))
		{
			serviceStateData.setAttributeToGlobalDataMap(
					MphUtilityDataAttribute.GBL_CALL_ID, paramValue);
			if (logger.isDebugEnabled())
			{
				logger.debug("Call Id configured as:" + paramValue);
			}
		}

		if (!serviceStateData.isSipFlow())
		{
			// Non-SIP flows must have P_DIALOG_ID set: toString on a null Integer would throw
			// NullPointerException. The ID is stored as a decimal string.
			paramValue = ((Integer) callData
					.get(CallDataAttribute.P_DIALOG_ID)).toString();

			serviceStateData.setAttributeToGlobalDataMap(
					MphUtilityDataAttribute.GBL_DIALOGUE_ID, paramValue);
			if (logger.isDebugEnabled())
			{
				logger.debug("Dialogue Id configured as:" + paramValue);
			}
		}
		// CIC, JIP and OLI below are copied only when non-blank, so an empty string leaves the key
		// unset instead of storing an empty value.
		paramValue = (String) leg1Data
				.get(LegDataAttributes.P_CIC);
		if (StringUtils.isNotBlank(paramValue))
		{
			serviceStateData.setAttributeToGlobalDataMap(
					MphUtilityDataAttribute.GBL_CIC, paramValue);
			if (logger.isDebugEnabled())
			{
				logger.debug("CIC configured as:" + paramValue);
			}
		}

		paramValue = (String) leg1Data.get(LegDataAttributes.P_JIP);
		if (StringUtils.isNotBlank(paramValue))
		{
			serviceStateData.setAttributeToGlobalDataMap(
					MphUtilityDataAttribute.GBL_JIP, paramValue);
			if (logger.isDebugEnabled())
			{
				logger.debug(
						"Jurisdiction Information (JIP) configured as:"
								+ paramValue);
			}
		}
		
		// Getting OLI information in GDM
		paramValue =(String) callData.get(CallDataAttribute.P_ORIG_LINE_INFO);
		if(StringUtils.isNotBlank(paramValue)){
			serviceStateData.setAttributeToGlobalDataMap(MphUtilityDataAttribute.GBL_OLI, paramValue);
			if (logger.isDebugEnabled())
			{
				logger.debug(
						"Originating Line Information (oli) configured as:"
								+ paramValue);
			}
		}

		//Getting P-Charge-Info information in GDM
		PhoneNumber pChrgInfo = (PhoneNumber)leg1Data.get(LegDataAttributes.P_CHARGE_INFO);
		// The whole PhoneNumber object is stored, not just its digits, so later readers can still
		// see its indicators.
		if (pChrgInfo != null) {
			serviceStateData.setAttributeToGlobalDataMap(MphUtilityDataAttribute.GBL_CHARGE_INFO, pChrgInfo);
			if (logger.isDebugEnabled())
				logger.debug("P-Charge-Info configured as:"
						+ pChrgInfo);
		}

		//Fetch the P-Redirection Party ID
		PhoneNumber pRedirectionPartyId = (PhoneNumber)leg1Data.get(LegDataAttributes.P_REDIRECTING_PARTY_ID);
		// Like the charge info, the redirecting party is stored as a PhoneNumber only when
		// present.
		if (pRedirectionPartyId != null) {
			serviceStateData.setAttributeToGlobalDataMap(MphUtilityDataAttribute.GBL_REDIRECTING_PARTY_ID, pRedirectionPartyId);

			if (logger.isDebugEnabled()) {
				logger.debug("P-Redirection Party Id received as : " + pRedirectionPartyId);
			}
		}

	}

	/**
	 * Dispatches on the protocol string in serviceStateData. getProtocol() must be non-null
	 * because equals is called on it. AIN runs both the general and the LIDB extraction; INAP
	 * CS1/CS2, and any protocol not listed, add nothing.
	 */
	public static void processProtocolSpecificParameters(CallData callData)
			throws MphDataProcessingException
	{
		ServiceStateData serviceStateData = (ServiceStateData) callData
				.get(CallDataAttribute.SSD_KEY);

		if (serviceStateData.getProtocol().equals(MphUtilityConstants.PROTOCOL_SIP))
		{
			processSipSpecificParameters(callData);
		} else if (serviceStateData.getProtocol().equals(MphUtilityConstants.PROTOCOL_AIN))
		{
			processAinSpecificParameters(callData);
			processAinLidbSpecificParameters(callData);
		} else if (serviceStateData.getProtocol().equals(MphUtilityConstants.PROTOCOL_INAPCS1))
		{
			// no protocol specific parameters
		} else if (serviceStateData.getProtocol().equals(MphUtilityConstants.PROTOCOL_INAPCS2))
		{
			// no protocol specific parameters
		} else if(serviceStateData.getProtocol().equals(MphUtilityConstants.PROTOCOL_ENUM)){
			processEnumSpecificParameters(callData);
		}

	}

	/**
	 * Copies the ENUM request object, AUS and key from leg 1 into the map, each only when present;
	 * absent items leave their keys untouched.
	 */
	private static void processEnumSpecificParameters(CallData callData) {
		if(logger.isDebugEnabled()){
			logger.debug(" Entering :processEnumSpecificParameters " );
		}

		ServiceStateData serviceStateData = (ServiceStateData) callData
				.get(CallDataAttribute.SSD_KEY);
		LegData leg1Data = (LegData) callData.get(CallDataAttribute.P_LEG1);

		if (leg1Data.get(
				LegDataAttributes.ENUM_REQUEST_RECEIVED) != null)
		{
			EnumRequest enumRequest= (EnumRequest) leg1Data.get(
					LegDataAttributes.ENUM_REQUEST_RECEIVED);
			serviceStateData.setAttributeToGlobalDataMap(MphUtilityDataAttribute.GBL_ENUM_REQUEST_RECEIVED, enumRequest);
			if (logger.isDebugEnabled())
				logger.debug("ENUM::request received:" + enumRequest);
		}
		
		if (leg1Data.get(
				LegDataAttributes.ENUM_AUS) != null)
		{
			String aus= (String) leg1Data.get(
					LegDataAttributes.ENUM_AUS);
			serviceStateData.setAttributeToGlobalDataMap(MphUtilityDataAttribute.GBL_ENUM_AUS, aus);
			if (logger.isDebugEnabled())
				logger.debug("ENUM::aus:" + aus);
		}
		
		if (leg1Data.get(
				LegDataAttributes.ENUM_KEY) != null)
		{
			String key= (String) leg1Data.get(
					LegDataAttributes.ENUM_KEY);
			serviceStateData.setAttributeToGlobalDataMap(MphUtilityDataAttribute.GBL_ENUM_KEY, key);
			if (logger.isDebugEnabled())
				logger.debug("ENUM::key:" + key);
		}
		
		if(logger.isDebugEnabled()){
			logger.debug(" Exit :processEnumSpecificParameters " );
		}
	}

	/**
	 * Stores the LIDB query type and, for the BNS and GN types, one type-specific value. Other
	 * query types store only the type.
	 */
	private static void processAinLidbSpecificParameters(CallData callData)
	{
		ServiceStateData serviceStateData = (ServiceStateData) callData
				.get(CallDataAttribute.SSD_KEY);
		LegData leg1Data = (LegData) callData.get(CallDataAttribute.P_LEG1);

		String lidbQueryType = null;

		if (leg1Data
				.get(LegDataAttributes.P_LIDB_QUERY_TYPE) != null)
		{

			lidbQueryType = (String) leg1Data
					.get(LegDataAttributes.P_LIDB_QUERY_TYPE);

			serviceStateData.setAttributeToGlobalDataMap(
					MphUtilityDataAttribute.GBL_LIDB_QUERY_TYPE, lidbQueryType);

			// Matching is case-insensitive, so "bns" and "BNS" both take this branch.
			if (StringUtils.equalsIgnoreCase(lidbQueryType, "BNS"))
			{

				if (logger.isDebugEnabled())
				{
					logger.debug(
							"Decoding LIDB:: BNS specific parameters: " + lidbQueryType);
				}

				if (leg1Data.get(
						LegDataAttributes.BNS_BILLING_NUM) != null)
				{
					PhoneNumber billingNum = (PhoneNumber) leg1Data.get(
							LegDataAttributes.BNS_BILLING_NUM);

					serviceStateData
							.setAttributeToGlobalDataMap(
									MphUtilityDataAttribute.GBL_BNS_BILLING_NUM,
									billingNum);

					if (logger.isDebugEnabled())
						logger.debug(
								"LIDB::BNS Billing Number:" + billingNum);
				}
			} else if (StringUtils.equalsIgnoreCase(lidbQueryType, "GN"))
			{
				if (logger.isDebugEnabled())
				{
					logger.debug("Decoding LIDB:: GN specific parameters: "
							+ lidbQueryType);
				}

				if (leg1Data.get(
						LegDataAttributes.P_GN_O_DIALTONE_SERVICE) != null)
				{

					String value = (String) leg1Data.get(
							LegDataAttributes.P_GN_O_DIALTONE_SERVICE);

					serviceStateData
							.setAttributeToGlobalDataMap(
									MphUtilityDataAttribute.GBL_GN_DIAL_TONE_SERVICE,
									value);

					if (logger.isDebugEnabled())
						logger.debug(
								"LIDB::GN Dial Tone Service:" + value);

				}
			}
		}

	}

	/**
	 * Copies the calling and called ISUB strings for SIP calls, each only when present in leg 1.
	 */
	private static void processSipSpecificParameters(CallData callData)
	{
		ServiceStateData serviceStateData = (ServiceStateData) callData
				.get(CallDataAttribute.SSD_KEY);
		LegData leg1Data = (LegData) callData.get(CallDataAttribute.P_LEG1);

		if (leg1Data.get(
				LegDataAttributes.P_CALLING_ISUB) != null)
		{

			String callingIsub = (String) leg1Data.get(
					LegDataAttributes.P_CALLING_ISUB);

			serviceStateData.setAttributeToGlobalDataMap(
					MphUtilityDataAttribute.GBL_CALLING_ISUB, callingIsub);

			if (logger.isDebugEnabled())
				logger.debug(
						"Calling Isub set:" + callingIsub);
		}
		if (leg1Data.get(
				LegDataAttributes.P_CALLED_ISUB) != null)
		{

			String calledIsub = (String) leg1Data.get(
					LegDataAttributes.P_CALLED_ISUB);

			serviceStateData.setAttributeToGlobalDataMap(
					MphUtilityDataAttribute.GBL_CALLED_ISUB, calledIsub);

			if (logger.isDebugEnabled())
				logger.debug(
						"Called Isub set:" + calledIsub);

		}

	}

	/**
	 * Copies AIN-specific leg 1 values into the map, converting numeric ones to strings. Each
	 * block runs only when its attribute is present, so missing values leave their keys unwritten.
	 */
	private static void processAinSpecificParameters(CallData callData)
			throws MphDataProcessingException
	{

		ServiceStateData serviceStateData = (ServiceStateData) callData
				.get(CallDataAttribute.SSD_KEY);
		LegData leg1Data = (LegData) callData.get(CallDataAttribute.P_LEG1);

		if (leg1Data.get(
				LegDataAttributes.P_TRIGGER_CRITERIA) != null)
		{

			// The trigger criteria is unboxed from Integer and stored as its decimal string.
			int triggerCriteria = (Integer) leg1Data.get(LegDataAttributes.P_TRIGGER_CRITERIA);

			serviceStateData.setAttributeToGlobalDataMap(
					MphUtilityDataAttribute.GBL_TRIGGER_CRITERIA,
					Integer.toString(triggerCriteria));

			if (logger.isDebugEnabled())
				logger.debug(
						"Trigger criteria set:" + triggerCriteria);
		}

		if (leg1Data
				.get(LegDataAttributes.P_USER_ID) != null)
		{

			UserID userId = (UserID) leg1Data.get(LegDataAttributes.P_USER_ID);

			// Only one UserID form is stored, in priority order: trunk group, then DN, then
			// private facility ID. A UserID with a trunk group never records its DN even if one is
			// set.
			if (userId.getTrunkGroup() != null)
			{
				serviceStateData.setAttributeToGlobalDataMap(
						MphUtilityDataAttribute.GBL_USER_ID_TRUNK_GROUP_ID,
						Integer.toString(userId.getTrunkGroup().intValue()));
			} else if (userId.getDn() != null)
			{
				serviceStateData.setAttributeToGlobalDataMap(
						MphUtilityDataAttribute.GBL_USER_ID_DN,
						userId.getDn());
			} else if (userId.getFacilityId() != null)
			{
				serviceStateData.setAttributeToGlobalDataMap(
						MphUtilityDataAttribute.GBL_USER_ID_PRIVATE_FACILITY_GID,
						Integer.toString(userId.getFacilityId().intValue()));
			}

			if (logger.isDebugEnabled())
			{
				logger.debug("UserID: TrunkGroup:"
						+ userId.getTrunkGroup() + ", Dn:"
						+ userId.getDn()
						+ ", PrivateFacility:"
						+ userId.getFacilityId());
			}
		}

		if (leg1Data.get(
				LegDataAttributes.NP_ORIG_CALLED_PARTY_NUMBER) != null)
		{

			serviceStateData.setAttributeToGlobalDataMap(
					MphUtilityDataAttribute.GBL_ORIG_CALLED_PARTY_NUMBER,
					leg1Data.get(
							LegDataAttributes.NP_ORIG_CALLED_PARTY_NUMBER));
			if (logger.isDebugEnabled())
			{
				logger.debug("OrigCalledPartyId: "
						+ leg1Data
								.get(LegDataAttributes.NP_ORIG_CALLED_PARTY_NUMBER));
			}
		}

		if (leg1Data.get(
				LegDataAttributes.P_CHARGE_NUMBER) != null)
		{

			serviceStateData.setAttributeToGlobalDataMap(
					MphUtilityDataAttribute.GBL_CHARGE_NUMBER,
					leg1Data.get(
							LegDataAttributes.P_CHARGE_NUMBER));

			// Length of charge number
			PhoneNumber ph = (PhoneNumber) leg1Data.get(LegDataAttributes.P_CHARGE_NUMBER);
			// The length is taken from the PhoneNumber address, so a ten-digit charge number
			// stores 10. The address must be non-null.
			serviceStateData.setAttributeToGlobalDataMap(MphUtilityDataAttribute.GBL_CHARGE_NUMBER_LENGTH, ph.getAddress().length());

			if (logger.isDebugEnabled())
			{
				logger.debug("ChargeNumber: "
						+ leg1Data
								.get(LegDataAttributes.P_CHARGE_NUMBER));
			}
		}

		if (leg1Data
				.get(LegDataAttributes.P_CARRIER) != null)
		{

			serviceStateData.setAttributeToGlobalDataMap(
					MphUtilityDataAttribute.GBL_CARRIER,
					leg1Data.get(
							LegDataAttributes.P_CARRIER));
			if (logger.isDebugEnabled())
			{
				logger.debug("CarrierId: "
						+ leg1Data
								.get(LegDataAttributes.P_CARRIER));
			}

			// The selection code is read from the same CarrierInfo and stored as a string
			// alongside the full carrier object.
			Object carrierSelectionCode = ((CarrierInfo) leg1Data.get(LegDataAttributes.P_CARRIER)).getCarrierSelection();
			serviceStateData.setAttributeToGlobalDataMap(MphUtilityDataAttribute.GBL_CARRIER_SELECTION_CODE, carrierSelectionCode.toString());

			if (logger.isDebugEnabled())
			{
				logger.debug("Carrier Selection Code: " + carrierSelectionCode.toString());
			}

		}

		if (leg1Data.get(
				LegDataAttributes.P_CHARGE_PARTY_STATION_TYPE) != null)
		{

			// The station type is stored as its decimal string.
			Integer val = (Integer)leg1Data.get(LegDataAttributes.P_CHARGE_PARTY_STATION_TYPE);
			serviceStateData.setAttributeToGlobalDataMap(
					MphUtilityDataAttribute.GBL_CHARGE_PARTY_STATION_TYPE,
					Integer.toString(val.intValue()));
			if (logger.isDebugEnabled())
			{
				logger.debug("ChargePartyStationType: "
						+ leg1Data.get(
								LegDataAttributes.P_CHARGE_PARTY_STATION_TYPE));
			}
		}

		if (leg1Data.get(
				LegDataAttributes.P_ACCESS_CODE) != null)
		{

			serviceStateData.setAttributeToGlobalDataMap(
					MphUtilityDataAttribute.GBL_ACCESS_CODE,
					leg1Data.get(
							LegDataAttributes.P_ACCESS_CODE));
			if (logger.isDebugEnabled())
			{
				logger.debug("AccessCode: "
						+ leg1Data.get(
								LegDataAttributes.P_ACCESS_CODE));
			}
		}

		// adding the digit received in called Party address in SCCP part as
		// SCCP Called Party GT Digit
		String sccpDig = getGTDigitsFromSCCPCalledParty(callData);

		// The digits come from the remote SCCP address's global title. Null is returned when there
		// is no address, no global title or an exception, and in that case no key is written.
		if (sccpDig != null)
		{
			serviceStateData.setAttributeToGlobalDataMap(
					MphUtilityDataAttribute.GBL_SCCP_CALLED_PARTY_GT_DIGIT,
					sccpDig);
			if (logger.isDebugEnabled())
			{
				logger.debug("SCCP Digits: " + sccpDig);
			}
		}

		// get LATA Value if configured in CD
		if (leg1Data
				.get(LegDataAttributes.P_LATA) != null)
		{

			// LATA is stored exactly as held in leg data, without any conversion.
			serviceStateData.setAttributeToGlobalDataMap(
					MphUtilityDataAttribute.GBL_LATA,
					leg1Data.get(
							LegDataAttributes.P_LATA));

			if (logger.isDebugEnabled())
			{
				logger.debug("Lata: "
						+ leg1Data
								.get(LegDataAttributes.P_LATA));
			}
		}

	}

	/**
	 * Trace is on only when P_TRACE_FLAG equals the TRUE constant exactly; a null flag or a
	 * differently cased value gives false.
	 */
	public static boolean isTraceEnabled(CallData callData)
	{
		String traceFlag = (String) callData
				.get(CallDataAttribute.P_TRACE_FLAG);
		return MphUtilityConstants.TRUE.equals(traceFlag);
	}

	/**
	 * P_TRACE_MESSAGE must already hold a StringBuilder; each message is appended followed by a
	 * newline, so entries stay one per line.
	 */
	public static void appendTraceMsg(CallData callData, String msg)
	{
		StringBuilder traceMsg = (StringBuilder) callData
				.get(CallDataAttribute.P_TRACE_MESSAGE);
		traceMsg.append(msg).append("\n");
	}

	/**
	 * Returns an empty string for null. Otherwise it formats in the JVM default time zone and
	 * keeps the first 15 characters: the 14 date-time digits plus the tenths-of-second digit.
	 */
	public static String parseDate(Date date)
	{
		String dateString = "";
		if (date != null)
		{
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
			// For example, 2021-03-04 05:06:07.891 formats as "20210304050607891", and the
			// substring gives "202103040506078".
			dateString = sdf.format(date).substring(0, 15);
		}
		return dateString;
	}

	/**
	 * Gives the full 17-character yyyyMMddHHmmssSSS form in GMT, or an empty string for null. A
	 * new formatter per call means no SimpleDateFormat instance is shared between threads.
	 */
	public static String parseDateGmtFormat(Date date)
	{
		String dateString = "";
		if (date != null)
		{
			DateFormat converter = new SimpleDateFormat("yyyyMMddHHmmssSSS");

			converter.setTimeZone(TimeZone.getTimeZone("GMT"));

			dateString = converter.format(date);
		}
		return dateString;
	}
	
	/**
	 * Same 17-character layout as the GMT variant, but in the JVM default time zone; null gives an
	 * empty string.
	 */
	public static String parseDateLocalFormat(Date date)
	{
		String dateString = "";
		if (date != null)
		{
			DateFormat converter = new SimpleDateFormat("yyyyMMddHHmmssSSS");

			dateString = converter.format(date);
		}
		return dateString;
	}
	

	/**
	 * Returns the time zone in the format '<sign>hh:mm'.
	 * 
	 * @param tz
	 * @return
	 */
	public static String getTimeZoneOffSet(TimeZone tz)
	{
		String result = "";

		// The offset is taken at the current instant, so daylight saving in effect now is
		// included. The value is in milliseconds.
		int offSet = tz.getOffset(Calendar.getInstance().getTimeInMillis());

		String sign = "-";

		if (offSet >= 0)
		{
			sign = "+";
		} else
		{
			// A negative offset is made positive by dropping the leading minus from its decimal
			// text. For example, -18000000 becomes 18000000, which yields 300 minutes, 5 hours and
			// 0 minutes, so the result is "-05:00".
			offSet = Integer.parseInt(Integer.toString(offSet).substring(1));
		}

		// The conversion is milliseconds to whole minutes, then hours and the remainder. For
		// example, 19800000 ms gives 330 minutes, which is 5 hours and 30 minutes, so the result
		// is "+05:30".
		int minutes = offSet / 60000;
		int hours = minutes / 60;
		minutes = minutes % 60;

		result = sign + lpad(Integer.toString(hours), "00") + ":"
				+ lpad(Integer.toString(minutes), "00");

		return result;
	}

	/**
	 * Left-pads str with leading characters taken from pad until it is as long as pad; longer
	 * strings are returned unchanged.
	 */
	private static String lpad(
			String str,
			String pad)
	{
		int strLen = str.length();
		int padLen = pad.length();

		String result = str;

		if (strLen < padLen)
		{
			// For example, str "5" with pad "00" gives "0" + "5" = "05"; "12" is returned as is.
			result = pad.substring(0, (padLen - strLen)) + result;
		}

		return result;
	}

	/**
	 * Reads the subsystem number from the remote SCCP user address. It returns 0 when there is no
	 * address, when the address has no subsystem part, or when any exception occurs.
	 */
	public static int getSccpCallingPartySsn(CallData callData)
	{
		SccpUserAddress addr = null;
		int ssn = 0;
		try
		{

			if (callData.get(
					CallDataAttribute.P_SCCP_REMOTE_USER_ADDRESS) != null)
			{
				// The subsystem part is checked before it is read, so an address that only has a
				// global title yields 0 instead of failing.
				if (((SccpUserAddress) callData.get(
						CallDataAttribute.P_SCCP_REMOTE_USER_ADDRESS))
								.isSubSystemAddressPresent())
				{
					addr = (SccpUserAddress) callData.get(
							CallDataAttribute.P_SCCP_REMOTE_USER_ADDRESS);
					if (addr != null)
						ssn = (int) addr.getSubSystemAddress()
								.getSubSystemNumber();
				}
			}

		} catch (Exception ex)
		{
			// The exception is logged and swallowed; the caller cannot tell a failure from a real
			// 0.
			logger.warn("getSccpCallingPartySsn: exception: " + ex);
		}
		if (logger.isDebugEnabled())
			logger.debug("SCCP calling party SSN is :" + ssn);
		return ssn;
	}

	/**
	 * 
	 * @param callData
	 * @return Ssn
	 */
	public static int getSccpCalledPartySsn(CallData callData)
	{
		SccpUserAddress addr = null;

		int ssn = 0;
		try
		{

			// Mirrors the calling-party version but reads the local SCCP user address. It returns
			// 0 when that address or its subsystem part is missing, or on an exception.
			if (callData.get(
					CallDataAttribute.P_SCCP_LOCAL_USER_ADDRESS) != null)
			{
				if (((SccpUserAddress) callData.get(
						CallDataAttribute.P_SCCP_LOCAL_USER_ADDRESS))
								.isSubSystemAddressPresent())
				{
					addr = (SccpUserAddress) callData.get(
							CallDataAttribute.P_SCCP_LOCAL_USER_ADDRESS);
					if (addr != null)
						ssn = (int) addr.getSubSystemAddress()
								.getSubSystemNumber();
				}
			}

		} catch (Exception ex)
		{
			logger.warn("getSccpCalledPartySsn: exception: " + ex);
		}
		if (logger.isDebugEnabled())
			logger.debug("SCCP called party SSN is :" + ssn);
		return ssn;
	}

	/**
	 * Converts 32 bit signalling point code to 3 octet member-cluster-zone
	 * format for TCAP outgoing messages.
	 * 
	 * @param bitCode
	 * @param variant
	 * @return 3 octet
	 */
	public static int[] convertSPCToMemberClusterZone(
			int bitCode,
			String variant)
	{
		int bitSplit[] = new int[3];
		int spc[] = new int[3];
		// AIN uses an 8-8-8 bit layout; every other variant string uses 3-8-3, 14 bits in all.
		if (variant.equals(MphUtilityConstants.PROTOCOL_AIN))
		{
			bitSplit[0] = 8;
			bitSplit[1] = 8;
			bitSplit[2] = 8;
		} else
		{
			bitSplit[0] = 3;
			bitSplit[1] = 8;
			bitSplit[2] = 3;
		}
		// Fields are masked out from the low bits upward: spc[2] takes the lowest bits, spc[1] the
		// middle 8 and spc[0] the top. For example, in AIN, 66051 (0x010203) gives spc[0]=1,
		// spc[1]=2 and spc[2]=3. In 3-8-3, 10259 gives spc[0]=5, spc[1]=2 and spc[2]=3.
		spc[2] = bitCode & (int) (Math.pow(2, bitSplit[0]) - 1);
		spc[1] = (bitCode >> bitSplit[0]) & (int) (Math.pow(2,
				bitSplit[1]) - 1);
		spc[0] = (bitCode >> (bitSplit[0] + bitSplit[1]))
				& (int) (Math.pow(2, bitSplit[2]) - 1);

		if (logger.isDebugEnabled())
		{
			logger.debug("Point code: " + bitCode
					+ " converted to member-cluster-zone:" + spc[2] + "-"
					+ spc[1] + "-" + spc[0]);
		}
		return spc;
	}

	/**
	 * Converts 3 octet member-cluster-zone format to a signalling point
	 * code.
	 * 
	 * @param mcz
	 * @param variant
	 * @return
	 */
	public static int convertMemberClusterZoneToSPC(
			int[] mcz,
			String variant)
	{
		int pc = 0;
		String pcBitStr = null;
		// This is the reverse of convertSPCToMemberClusterZone. mcz[0] supplies the top bits and
		// mcz[2] the lowest, each written in binary and passed through lPad to the field width of
		// the variant.
		if (variant.equals(MphUtilityConstants.PROTOCOL_AIN))
		{
			pcBitStr = InapCS1ScfProtocolUtil.lPad(Integer.toBinaryString(mcz[0]),
					8);
			pcBitStr = pcBitStr + InapCS1ScfProtocolUtil
					.lPad(Integer.toBinaryString(mcz[1]), 8);
			pcBitStr = pcBitStr + InapCS1ScfProtocolUtil
					.lPad(Integer.toBinaryString(mcz[2]), 8);
		} else
		{
			pcBitStr = InapCS1ScfProtocolUtil.lPad(Integer.toBinaryString(mcz[0]),
					3);
			pcBitStr = pcBitStr + InapCS1ScfProtocolUtil
					.lPad(Integer.toBinaryString(mcz[1]), 8);
			pcBitStr = pcBitStr + InapCS1ScfProtocolUtil
					.lPad(Integer.toBinaryString(mcz[2]), 3);
		}

		// The concatenated binary string is parsed base 2. For example, the AIN fields {1, 2, 3}
		// read as 00000001 00000010 00000011, which is 66051.
		pc = Integer.parseInt(pcBitStr, 2);

		if (logger.isDebugEnabled())
		{
			logger.debug("member-cluster-zone:" + mcz[0] + "-" + mcz[1]
					+ "-" + mcz[2] + " converted to :" + pc);
		}
		return pc;
	}

	/**
	 * This method is spitting the given string into tokens based on the
	 * supplied pattern and then returns the String array with trimmed tokens.
	 * 
	 * @param inputCSV
	 * @param delimiterPattern
	 * @return
	 */
	public static String[] getTokens(
			String inputCSV,
			Pattern delimiterPattern)
	{
		// Blank input returns null rather than an empty array. Otherwise each token produced by
		// the pattern split is trimmed, so "a , b" split on a comma pattern gives "a" and "b".
		if (StringUtils.isNotBlank(inputCSV))
		{
			String[] tokens = delimiterPattern.split(inputCSV);
			if (null != tokens)
			{
				return trimTokenSpaces(tokens);
			} else
			{
				logger.error(String.format(
						"Delimiter pattern: %s is not valid delimiter for input string: %s. String cannot be tokenized!",
						delimiterPattern, inputCSV));
			}
		} else
		{
			logger.warn("Input csv is empty. Returning null!");
		}
		return null;
	}

	/**
	 * This method is converting given string to equivalent boolean. For
	 * example: 1, yes, true, on all are converted to boolean value true and all
	 * rest values are returned as false.
	 * 
	 * @param value
	 * @return
	 */
	public static boolean convertToBoolean(String value)
	{

		boolean returnValue = false;
		// The comparison ignores case, so "YES" and "On" are true. Null and any other text, such
		// as "0" or "y", give false.
		if ("1".equalsIgnoreCase(value) || "yes".equalsIgnoreCase(value)
				|| "true".equalsIgnoreCase(value)
				|| "on".equalsIgnoreCase(value))
		{
			returnValue = true;
		}

		return returnValue;
	}

	/**
	 * Returns a new array with each token trimmed and leaves the input array unchanged. A null
	 * input returns null.
	 */
	private static String[] trimTokenSpaces(String[] inputTokens)
	{
		if (null != inputTokens)
		{
			String[] outTokens = new String[inputTokens.length];
			for (int i = 0; i < inputTokens.length; i++)
			{
				outTokens[i] = inputTokens[i].trim();
			}
			return outTokens;
		}
		return null;
	}

	/**
	 * Return the phone address
	 * 
	 * @param attributeValue
	 * @return
	 */
	public static String getAddressFromPhoneNumber(Object attributeValue)
	{
		// The argument must be a PhoneNumber: any other type throws ClassCastException, and null
		// throws NullPointerException.
		return ((PhoneNumber) attributeValue).getAddress();
	}

	/**
	 * Return the carrier digits
	 * 
	 * @param attributeValue
	 * @return
	 */
	public static String getDigitsFromCarrierInfo(Object attributeValue)
	{
		// The argument must be a CarrierInfo; the address string is returned as stored, with no
		// padding.
		return ((CarrierInfo) attributeValue).getAddress();
	}

	/**
	 * This method creates Leg2 Phone Number object from the supplied Object
	 * value and returns it.
	 * 
	 * @param value
	 * @param callData
	 */
	public static PhoneNumber createAndGetPhoneNumberInLeg2Data(
			Object value,
			CallData callData)
	{

		PhoneNumber phoneNumber = null;
		String debugMsg = "instanceOf String";
		// Null input returns null. For any other value, a new PhoneNumber is always built, so the
		// source object is never modified.
		if (value != null)
		{
			phoneNumber = new PhoneNumber();
			if (value instanceof String)
			{
				phoneNumber.setAddress(value.toString());
				phoneNumber.setNatureOfAddress(MphUtilityConstants.NATURE_OF_ADDRESS_NATIONAL_NUM);
				phoneNumber
						.setScreeningIndicator(MphUtilityConstants.SCREENING_INDICATOR_NETWORK_PROVIDED);
			} else if (value instanceof SmsVariableData)
			{

				phoneNumber
						.setAddress(((SmsVariableData) value).getValue());
				phoneNumber.setNatureOfAddress(MphUtilityConstants.NATURE_OF_ADDRESS_NATIONAL_NUM);
				phoneNumber
						.setScreeningIndicator(MphUtilityConstants.SCREENING_INDICATOR_NETWORK_PROVIDED);
				if (logger.isDebugEnabled())
				{
					debugMsg = "instanceOf SmsVariableData";
				}
			} else
			{
				// Any type that is neither String nor SmsVariableData is cast to PhoneNumber, and
				// an unrelated type throws ClassCastException.
				PhoneNumber localNum = (PhoneNumber) value;
				phoneNumber.setAddress(localNum.getAddress());
				phoneNumber.setNatureOfAddress(localNum.getNatureOfAddress());
				phoneNumber.setScreeningIndicator(
						localNum.getScreeningIndicator());
				if (logger.isDebugEnabled())
				{
					debugMsg = "instanceOf PhoneNumber";
				}
			}
			// These fields are applied to every branch. The screening indicator is set here as
			// well, so the value copied from an incoming PhoneNumber above does not survive into
			// the result.
			phoneNumber.setNumberingPlan(MphUtilityConstants.NUMBERING_PLAN_ISDN);
			phoneNumber.setAddressPresentationRestrictedIndicator(MphUtilityConstants.ADDRESS_PRESENTATION_INDICATOR_ALLOWED);
			phoneNumber.setNumberIncompleteIndicator(MphUtilityConstants.NUMBER_INCOMPLETE_INDICTOR_COMPLETE);
			phoneNumber.setScreeningIndicator(MphUtilityConstants.SCREENING_INDICATOR_NETWORK_PROVIDED);

		}

		if (logger.isDebugEnabled())
		{
			logger.debug("createAndGetPhoneNumberInLeg2Data: phoneNumber: "
					+ phoneNumber + ", value was " + debugMsg);
		}

		return phoneNumber;
	}

	/**
	 * This method creates leg2 carrier info.
	 * 
	 * @param value
	 * @param callData
	 */
	public static CarrierInfo createAndGetCarrierInfoInLeg2Data(
			Object value,
			CallData callData)
	{

		CarrierInfo ci = null;
		String addrSgnl = null;
		boolean isCopiedFromIncomingCarrier = false;

		if (value != null)
		{
			// Selection and nature start at 0 for every branch, and only a copied CarrierInfo
			// overwrites them.
			ci = new CarrierInfo();
			ci.setCarrierSelection(0);
			ci.setNatureOfCarrier(0);

			if (value instanceof String)
			{
				// The carrier digits are left-padded to CARRIER_PADDING_LENGTH with PAD_WITH_ZERO.
				// A value already at least that long is unchanged.
				addrSgnl = StringUtils.leftPad(value.toString(), MphUtilityConstants.CARRIER_PADDING_LENGTH, MphUtilityConstants.PAD_WITH_ZERO);
				ci.setAddress(addrSgnl);
			} else if (value instanceof SmsVariableData)
			{
				addrSgnl = StringUtils.leftPad(
						((SmsVariableData) value).getValue(), MphUtilityConstants.CARRIER_PADDING_LENGTH, MphUtilityConstants.PAD_WITH_ZERO);
				ci.setAddress(addrSgnl);
			} else
			{
				// When an existing CarrierInfo is passed in, its selection and nature are copied,
				// and the flag set below stops the default selection from being forced to 1.
				CarrierInfo carrierLocal = (CarrierInfo) value;
				addrSgnl = StringUtils.leftPad(carrierLocal.getAddress(), MphUtilityConstants.CARRIER_PADDING_LENGTH,
						MphUtilityConstants.PAD_WITH_ZERO);
				ci.setAddress(addrSgnl);
				ci.setCarrierSelection(carrierLocal.getCarrierSelection());
				ci.setNatureOfCarrier(carrierLocal.getNatureOfCarrier());
				isCopiedFromIncomingCarrier = true;
			}
		}

		// A carrier built from text gets selection 1 unless its padded digits are blank or equal
		// DEF_CARRIER. For null input, addrSgnl stays null, so this check is false and ci is never
		// dereferenced.
		if (StringUtils.isNotBlank(addrSgnl)
				&& !StringUtils.equals(addrSgnl, MphUtilityConstants.DEF_CARRIER)
				&& !isCopiedFromIncomingCarrier)
		{
			ci.setCarrierSelection(1);
		}

		if (logger.isDebugEnabled())
		{
			logger.debug("createAndGetCarrierInfoInLeg2Data: CarrierInfo: "
					+ ci);
		}

		return ci;
	}

	/**
	 * This method creates leg2 trunk group info.
	 * 
	 * @param value
	 * @param callData
	 */
	public static TrunkGroupInfo createAndGetTrunkGroupInfoInLeg2Data(
			Object value,
			CallData callData)
	{

		TrunkGroupInfo tgi = null;

		// Null input gives null. Otherwise the address is left-padded to
		// TRUNK_GROUP_PADDING_LENGTH, whatever the input type.
		if (value != null)
		{
			tgi = new TrunkGroupInfo();
			if (value instanceof String)
			{
				String addrSgnl = StringUtils.leftPad(value.toString(), MphUtilityConstants.TRUNK_GROUP_PADDING_LENGTH, MphUtilityConstants.PAD_WITH_ZERO);
				tgi.setTrunkGroupAddress(addrSgnl);
			} else if (value instanceof SmsVariableData)
			{
				String addrSgnl = StringUtils.leftPad(
						((SmsVariableData) value).getValue(), MphUtilityConstants.TRUNK_GROUP_PADDING_LENGTH, MphUtilityConstants.PAD_WITH_ZERO);
				tgi.setTrunkGroupAddress(addrSgnl);
			} else
			{
				String addrSgnl = StringUtils.leftPad(
						((TrunkGroupInfo) value).getTrunkGroupAddress(), MphUtilityConstants.TRUNK_GROUP_PADDING_LENGTH,
						MphUtilityConstants.PAD_WITH_ZERO);
				tgi.setTrunkGroupAddress(addrSgnl);
			}
			// Treatment indicator, SFG and digits to outpulse are fixed at 0, 0 and 1 for every
			// result; none are copied from an incoming TrunkGroupInfo.
			tgi.setCallTreatmentInd(0);
			tgi.setSfg(0);
			tgi.setNumToOutpulse(1);
		}

		if (logger.isDebugEnabled())
		{
			logger.debug(
					"createAndGetTrunkGroupInfoInLeg2Data: TrunkGroupInfo: "
							+ tgi);
		}

		return tgi;
	}

	/**
	 * This method is create BillingIndicatorInfo.
	 * 
	 * @param value
	 * @param callData
	 */
	public static BillingIndicatorInfo createAndGetBillingIndicatorInfoInLeg2Data(
			Object value,
			CallData callData)
	{

		BillingIndicatorInfo bii = null;

		if (value != null)
		{
			// The value's text is split with PATTERN_COMMA. Only exactly two pieces produce an
			// object, with the first as call type and the second as service feature
			// identification. One or three pieces return null.
			String[] tokens = MphUtilityConstants.PATTERN_COMMA.split(value.toString());
			if (tokens.length == 2)
			{
				bii = new BillingIndicatorInfo();
				bii.setCallType(tokens[0]);
				bii.setServiceFeatureIdentifiation(tokens[1]);
			}
		}

		if (logger.isDebugEnabled())
		{
			logger.debug(
					"createAndGetBillingIndicatorInfoInLeg2Data: BillingIndicatorInfo: "
							+ bii);
		}

		return bii;
	}

	/**
	 * This method is pad the point codes within the given string.
	 * 
	 * @param value
	 */
	public static String padPointCodeInZCMFormat(
			String value)
	{

		String finalValue = "";
		String[] tokens = MphUtilityConstants.PATTERN_HYPHEN.split(value);
		// Only a value that splits into exactly three hyphen-separated parts is reformatted: each
		// part is left-padded to three characters and the parts are rejoined with "-". Any other
		// value, such as a plain decimal code, is returned unchanged.
		if (tokens.length == 3)
		{
			finalValue += StringUtils.leftPad(tokens[0], 3, MphUtilityConstants.PAD_WITH_ZERO) + "-";
			finalValue += StringUtils.leftPad(tokens[1], 3, MphUtilityConstants.PAD_WITH_ZERO) + "-";
			finalValue += StringUtils.leftPad(tokens[2], 3, MphUtilityConstants.PAD_WITH_ZERO);
		} else
		{
			finalValue = value;
		}

		if (logger.isDebugEnabled())
		{
			logger.debug("padPointCodeInZCMFormat: " + finalValue);
		}

		return finalValue;
	}

	/**
	 * This method is pad the point codes within the given string.
	 * 
	 * @param value
	 */
	public static String padPointCodeInZCFormat(
			String value)
	{

		String finalValue = "";
		String[] tokens = MphUtilityConstants.PATTERN_HYPHEN.split(value);
		// Same three-part check as the ZCM form, but only the first two padded parts are kept and
		// the third is dropped.
		if (tokens.length == 3)
		{
			finalValue += StringUtils.leftPad(tokens[0], 3, MphUtilityConstants.PAD_WITH_ZERO) + "-";
			finalValue += StringUtils.leftPad(tokens[1], 3, MphUtilityConstants.PAD_WITH_ZERO);
		} else
		{
			finalValue = value;
		}

		if (logger.isDebugEnabled())
		{
			logger.debug("padPointCodeInZCFormat: " + finalValue);
		}

		return finalValue;
	}

	/**
	 * Get the global title digits from the remote SCCP user address
	 * 
	 * @param callData
	 * @return
	 */
	private static String getGTDigitsFromSCCPCalledParty(CallData callData)
	{
		SccpUserAddress addr = null;
		GlobalTitle gtt = null;
		String receivedDigits = null;
		try
		{

			// The remote SCCP address is used, since it carries the global title this lookup
			// needs.
			if (callData.get(
					CallDataAttribute.P_SCCP_REMOTE_USER_ADDRESS) != null)
			{
				addr = (SccpUserAddress) callData.get(
						CallDataAttribute.P_SCCP_REMOTE_USER_ADDRESS);
				// Digits are read only when a global title is present and its address information
				// is non-null; otherwise the result stays null.
				if (addr.isGlobalTitlePresent())
				{
					gtt = addr.getGlobalTitle();

					if (gtt.getAddressInformation() != null)
					{

						if (logger.isDebugEnabled())
						{
							logger.debug(
									"getGTDigitsFromSCCPCalledParty:: Address signal received: ");
						}
						receivedDigits = convertDigitsToString(
								gtt.getAddressInformation());
					}
				} else
				{
					// global title is not present
					if (logger.isDebugEnabled())
						logger.debug(
								"getGTDigitsFromSCCPCalledParty: GTT not enabled");
				}
			}

		} catch (Exception ex)
		{
			logger.warn("getSccpCallingPartySsn: exception: " + ex);
		}

		if (logger.isDebugEnabled())
		{
			logger.debug(
					"getGTDigitsFromSCCPCalledParty: digits recevied:" + receivedDigits);
		}
		return receivedDigits;
	}

	/**
	 * Convert Bytes to String
	 * 
	 * @param data
	 * @return
	 */
	private static String convertDigitsToString(
			byte[] data)
	{
		String value = "";
		String retVal = "";
		for (int i = 0; i < data.length; i++)
		{
			// Each byte becomes two hex characters: adding 0x100 forces a three-digit result, and
			// the leading "1" is cut off. For example, 0x05 gives "105", then "05".
			value = value + Integer.toString((data[i] & 0xff) + 0x100, 16)
					.substring(1);

		}
		// swap the nibbles of each octet
		for (int i = 0, j = 1; i < value.length() && j < value
				.length(); i++, j += 2)
		{
			// Each octet's two characters are emitted in reverse order. For example, bytes {0x21,
			// 0x43} give "2143", then "1234". A filler nibble stays in the output, so 0xF1 becomes
			// "1f".
			retVal = retVal + value.charAt(j);
			retVal = retVal + value.charAt(j - 1);
		}
		if (logger.isDebugEnabled())
			logger.debug("convertDigitsToString:: ByteString: " + value
					+ ", ReturnedString:" + retVal);

		return retVal;
	}

	/**
	 * Joins the user parts of all History-Info headers into one separated string in
	 * GBL_HISTORY_INFO. Nothing is written when the list is null or empty.
	 */
	public static void processHistoryInfos(CallData callData) {
		LegData leg1Data = (LegData) callData.get(CallDataAttribute.P_LEG1);
		ServiceStateData serviceStateData = (ServiceStateData) callData.get(CallDataAttribute.SSD_KEY);

		@SuppressWarnings("unchecked")
		List<String> historyInfoHeaders = (List<String>) leg1Data.get(LegDataAttributes.P_HISTORY_INFO);
		if (historyInfoHeaders != null && !historyInfoHeaders.isEmpty()) {
			StringBuilder sb = new StringBuilder();
			for (String historyInfo : historyInfoHeaders) {
				// The text before the first "@" is taken, then its first five characters (the
				// length of "<sip:") are removed without checking the prefix. For example,
				// "<sip:5551234@host>" contributes "5551234". A header without "@" uses the whole
				// string.
				String userPart = historyInfo.split("@")[0];
				sb.append(userPart.substring("<sip:".length())).append(MphUtilityConstants.COMMA);
			}

			String historyInfo = sb.toString();
			// The last character, the separator appended after the final entry, is trimmed. For
			// example, two headers give "5551234,5559876" when COMMA is a comma.
			historyInfo = historyInfo.substring(0, historyInfo.length() - 1);
			serviceStateData.setAttributeToGlobalDataMap(MphUtilityDataAttribute.GBL_HISTORY_INFO, historyInfo);
		}
	}
}
