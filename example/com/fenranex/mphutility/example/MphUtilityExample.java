package com.fenranex.mphutility.example;

import com.fenranex.mphdata.common.CallData;
import com.fenranex.mphdata.common.LegData;
import com.fenranex.mphdata.common.PhoneNumber;
import com.fenranex.mphdata.common.Protocol;
import com.fenranex.mphutility.MphUtility;
import com.fenranex.mphutility.datatype.MphUtilityDataAttribute;
import com.fenranex.mphutility.datatype.ServiceStateData;
import com.fenranex.mphutility.exceptions.MphDataProcessingException;
import com.fenranex.ph.common.enums.CallDataAttribute;
import com.fenranex.ph.common.enums.LegDataAttributes;

/**
 * Plays the host's part for one call: builds the call data as the multi-protocol handler would,
 * runs it through MphUtility.processMphData and then writes the outgoing leg as service logic does.
 * Arguments: the protocol (SIP or AIN_SCF), the calling number and the called number.
 */
public class MphUtilityExample {

	/**
	 * Runs one call through the library and prints the global data map and the leg 2 values.
	 *
	 * @param args the protocol, the calling number and the called number
	 */
	public static void main(String[] args) {
		if (args.length != 3) {
			System.err.println("Usage: MphUtilityExample SIP|AIN_SCF <calling number> <called number>");
			System.exit(2);
		}
		Protocol protocol = Protocol.valueOf(args[0]);
		ServiceStateData serviceStateData = new ServiceStateData();
		LegData leg1Data = new LegData();
		CallData callData = new CallData();
		callData.set(CallDataAttribute.SSD_KEY, serviceStateData);
		callData.set(CallDataAttribute.P_PROTOCOL, protocol);
		callData.set(CallDataAttribute.P_LEG1, leg1Data);
		leg1Data.set(LegDataAttributes.P_CALLED_PARTY, phoneNumber(args[2]));
		if (protocol == Protocol.SIP) {
			leg1Data.set(LegDataAttributes.P_CALLING_PARTY_PAI_HEADER, phoneNumber(args[1]));
			callData.set(CallDataAttribute.P_ORIGIN_IP, "127.0.0.1");
			callData.set(CallDataAttribute.P_ORIGIN_PORT, 5060);
		} else {
			leg1Data.set(LegDataAttributes.P_CALLING_PARTY, phoneNumber(args[1]));
			callData.set(CallDataAttribute.P_DIALOG_ID, 1);
			leg1Data.set(LegDataAttributes.P_OPC, 4137);
			leg1Data.set(LegDataAttributes.P_SPC, "4-5-6");
		}
		try {
			MphUtility.processMphData(callData);
		} catch (MphDataProcessingException e) {
			System.err.println(e.getMessage());
			System.exit(1);
		}
		System.out.print(serviceStateData.getGlobalDataMapDetails());

		serviceStateData.setAttributeToLeg2Data(MphUtilityDataAttribute.LEG2_P_DESTINATION_NUMBER, args[2], callData);
		serviceStateData.setAttributeToLeg2Data(MphUtilityDataAttribute.LEG2_P_CARRIER, "288", callData);
		serviceStateData.setAttributeToLeg2Data(MphUtilityDataAttribute.LEG2_P_PRIMARY_TRUNK_GROUP, "123", callData);
		for (MphUtilityDataAttribute attribute : new MphUtilityDataAttribute[] {
				MphUtilityDataAttribute.LEG2_P_DESTINATION_NUMBER, MphUtilityDataAttribute.LEG2_P_CARRIER,
				MphUtilityDataAttribute.LEG2_P_PRIMARY_TRUNK_GROUP }) {
			System.out.println(attribute + " = " + serviceStateData.getAttributeForLeg2Data(attribute, callData));
		}
	}

	/**
	 * A national number as the host hands it in.
	 */
	private static PhoneNumber phoneNumber(String address) {
		PhoneNumber phoneNumber = new PhoneNumber();
		phoneNumber.setAddress(address);
		phoneNumber.setNatureOfAddress(3);
		return phoneNumber;
	}
}
