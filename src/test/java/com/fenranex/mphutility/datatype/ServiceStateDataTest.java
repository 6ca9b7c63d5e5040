/*
 * Tests the accessors service logic uses on ServiceStateData: leg 1, leg 2, call data, the global
 * data map, configuration and the service variable stores. Leg 2 writes convert plain text or
 * PhoneNumber, CarrierInfo and SmsVariableData values into the host's types, and the helper leg2
 * writes then reads back to show the stored result. Reads "in string" render stored objects as
 * text and give "" for unset call data values.
 */
package com.fenranex.mphutility.datatype;

import static com.fenranex.mphutility.datatype.MphUtilityDataAttribute.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fenranex.mphdata.common.CallData;
import com.fenranex.mphdata.common.CarrierInfo;
import com.fenranex.mphdata.common.LegData;
import com.fenranex.mphdata.common.PhoneNumber;
import com.fenranex.mphdata.common.TrunkGroupInfo;
import com.fenranex.mphutility.utils.MphUtilityHelper;
import com.fenranex.ph.common.enums.CallDataAttribute;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Stack;

import org.junit.Test;

/**
 * Service logic's reads and writes through ServiceStateData.
 */
public class ServiceStateDataTest {

	private final ServiceStateData ssd = new ServiceStateData();

	private final CallData callData = new CallData();

	{
		// JUnit 4 creates a new test instance per test method, so every test starts with its own
		// empty ServiceStateData linked under SSD_KEY and its own empty leg 1.
		callData.set(CallDataAttribute.SSD_KEY, ssd);
		callData.set(CallDataAttribute.P_LEG1, new LegData());
	}

	/**
	 * Returns what was actually stored, which may be a converted object rather than the value
	 * passed in.
	 */
	private Object leg2(MphUtilityDataAttribute attribute, Object value) {
		ssd.setAttributeToLeg2Data(attribute, value, callData);
		return ssd.getAttributeForLeg2Data(attribute, callData);
	}

	@Test
	public void leg2ValuesAreConvertedAndStored() {
		// Plain digits become a PhoneNumber with nature of address 3; a PhoneNumber passed in
		// keeps its own NOA, here 4.
		PhoneNumber number = (PhoneNumber) leg2(LEG2_P_DESTINATION_NUMBER, "9085550000");
		assertEquals("9085550000", number.getAddress());
		assertEquals(3, number.getNatureOfAddress());
		PhoneNumber international = new PhoneNumber();
		international.setAddress("+441234");
		international.setNatureOfAddress(4);
		assertEquals(4, ((PhoneNumber) leg2(LEG2_P_CALLING_PARTY, international)).getNatureOfAddress());
		// The carrier is left-padded to four digits ("288" to "0288") and the trunk group to eight
		// ("123" to "00000123").
		assertEquals("0288", ((CarrierInfo) leg2(LEG2_P_CARRIER, "288")).getAddress());
		assertEquals("00000123", ((TrunkGroupInfo) leg2(LEG2_P_PRIMARY_TRUNK_GROUP, "123")).getTrunkGroupAddress());
		assertNotNull(leg2(LEG2_P_PRIMARY_BILLING_IND, "12,345"));
		// A PhoneNumber given for the PSX query type is stored as its address text, and "1" for
		// the ported flag is stored as the Integer 1.
		assertEquals("9085550000", leg2(LEG2_P_PSX_QTYPE, number));
		assertEquals(1, leg2(LEG2_P_PSX_IS_PORTED, "1"));

		ssd.removeAttributeForLeg2Data(LEG2_P_CARRIER, callData);
		assertNull(ssd.getAttributeForLeg2Data(LEG2_P_CARRIER, callData));
	}

	@Test
	public void carrierSelectionDependsOnDefaultCarrierAndSource() {
		// Carrier "288" gets selection 1 and "110" gets 0. A CarrierInfo passed in keeps its
		// selection 2, and its address is padded to "0288".
		assertEquals(1, ((CarrierInfo) leg2(LEG2_P_CARRIER, "288")).getCarrierSelection());
		assertEquals(0, ((CarrierInfo) leg2(LEG2_P_CARRIER, "110")).getCarrierSelection());
		CarrierInfo incoming = new CarrierInfo();
		incoming.setAddress("288");
		incoming.setCarrierSelection(2);
		CarrierInfo copied = (CarrierInfo) leg2(LEG2_P_ALT_CARRIER, incoming);
		assertEquals("0288", copied.getAddress());
		assertEquals(2, copied.getCarrierSelection());
	}

	@Test
	public void billingIndicatorNeedsExactlyTwoTokens() {
		// The billing indicator is stored only for exactly two comma tokens: "12," yields one
		// token after the empty tail is dropped and "1,2,3" yields three.
		assertNull(leg2(LEG2_P_OVERFLOW_BILLING_IND, "12,"));
		assertNull(leg2(LEG2_P_OVERFLOW_BILLING_IND, "1,2,3"));
	}

	@Test
	public void leg1ValuesAreStoredAndRemoved() {
		ssd.setAttributeToLeg1Data(LEG1_P_STR_PRI_NUMBER, "2125551234", callData);
		assertEquals("2125551234", ssd.getAttributeForLeg1Data(LEG1_P_STR_PRI_NUMBER, callData));
		ssd.removeAttributeForLeg1Data(LEG1_P_STR_PRI_NUMBER, callData);
		assertNull(ssd.getAttributeForLeg1Data(LEG1_P_STR_PRI_NUMBER, callData));
	}

	@Test
	public void callDataValuesAreWrittenAndRead() {
		ssd.setAttributeToCallData(CALLDATA_P_TERM_LEG_CALL_ID, "leg-2", callData);
		assertEquals("leg-2", ssd.getAttributeFromCallData(CALLDATA_P_TERM_LEG_CALL_ID, callData));
		// An unset call data value reads as "" in string form, not null.
		assertEquals("", ssd.getAttributeFromCallDataInString(CALLDATA_NP_CM_CALL_ALLOWED, callData));

		// Each write to the redirect address list adds an entry instead of replacing it, so two
		// writes give a list of two.
		ssd.setAttributeToCallData(CALLDATA_NP_REDIRECT_ADDRESS_LIST, "2125551234,host-a,5060", callData);
		ssd.setAttributeToCallData(CALLDATA_NP_REDIRECT_ADDRESS_LIST, "2125559999,host-b,5070", callData);
		assertEquals(2, ((List<?>) ssd.getAttributeFromCallData(CALLDATA_NP_REDIRECT_ADDRESS_LIST, callData)).size());

		Date start = new Date(1700000000123L);
		callData.set(CallDataAttribute.P_CALL_START_TIME, start);
		// Dates in call data are rendered with parseDateLocalFormat; an unset connect time gives
		// "".
		assertEquals(MphUtilityHelper.parseDateLocalFormat(start),
				ssd.getAttributeFromCallDataInString(CALLDATA_P_CALL_START_TIME, callData));
		assertEquals("", ssd.getAttributeFromCallDataInString(CALLDATA_P_CALL_CONNECT_TIME, callData));
	}

	@Test
	public void globalDataIsReadOutAsText() {
		PhoneNumber called = new PhoneNumber();
		called.setAddress("9085550000");
		CarrierInfo carrier = new CarrierInfo();
		carrier.setAddress("0288");
		ssd.setAttributeToGlobalDataMap(GBL_FT_STATUS, "0");
		ssd.setAttributeToGlobalDataMap(GBL_CALLED_PARTY, called);
		ssd.setAttributeToGlobalDataMap(GBL_CARRIER, carrier);
		ssd.setAttributeToGlobalDataMap(GBL_TRACE_FLAG, 1);
		// Text reads render a PhoneNumber and a CarrierInfo as their address and the Integer 1 as
		// "1".
		assertEquals("9085550000", ssd.getAttributeFromGlobalDataMapInString(GBL_CALLED_PARTY, callData));
		assertEquals("0288", ssd.getAttributeFromGlobalDataMapInString(GBL_CARRIER, callData));
		assertEquals("1", ssd.getAttributeFromGlobalDataMapInString(GBL_TRACE_FLAG, callData));
		assertEquals("0", ssd.getAttributeFromGlobalDataMapInString(GBL_FT_STATUS, callData));

		ssd.removeAttributeFromGlobalDataMap(GBL_CARRIER);
		// Each entry appears as "name = value" plus a newline. The expected order is not the
		// insertion order, so it depends on the map's iteration order.
		assertEquals("GBL_CALLED_PARTY = " + called + "\nGBL_TRACE_FLAG = 1\nGBL_FT_STATUS = 0\n",
				ssd.getGlobalDataMapDetails());
	}

	@Test
	public void configurationValueComesFromTheHost() {
		System.setProperty("SERVER_SITE_NAME", "site-a");
		try {
			// The configuration value is read from the system property of the same name, which is
			// cleared afterwards so it cannot leak into other tests.
			assertEquals("site-a", ssd.getAttributeFromConfigData(CONFIG_SERVER_SITE_NAME));
		} finally {
			System.clearProperty("SERVER_SITE_NAME");
		}
	}

	@Test
	public void serviceVariablesAreKept() {
		SmsVariableData sms = new SmsVariableData();
		sms.setValue("9085550000");
		ssd.setSMSVariable("dest", sms);
		assertSame(sms, ssd.getSMSVariableDetails("dest"));
		assertEquals("SMSVariable:dest = Value:" + sms + "\n", ssd.getSmsVariableDataDetails());
		// A SmsVariableData given as the leg 2 destination is converted through its text value.
		assertEquals("9085550000", ((PhoneNumber) leg2(LEG2_P_DESTINATION_NUMBER, sms)).getAddress());

		ssd.setVariableInXMLVariableMap("x", "1");
		assertEquals("1", ssd.getVariableFromXMLVariableMap("x"));
		ssd.removeVariableFromXMLVariableMap("x");
		assertNull(ssd.getVariableFromXMLVariableMap("x"));
		ssd.setJavaNodeLocalVariable("j", 2);
		assertEquals(2, ssd.getJavaNodeLocalVariable("j"));
		ssd.removeJavaNodeLocalVariable("j");
		assertNull(ssd.getJavaNodeLocalVariable("j"));
		JavaNodeStaticVariableSpace space = new JavaNodeStaticVariableSpace();
		space.setVariable("s", "3");
		assertEquals("3", space.getVariable("s"));

		// App config lookups give null until a map has been set.
		assertNull(ssd.getAppConfigData("k"));
		ssd.setAppConfigData(Collections.singletonMap("k", "v"));
		assertEquals("v", ssd.getAppConfigData("k"));

		StackData frame = new StackData();
		// The frame pushed here is found on a second call, so repeated calls return the same
		// stack.
		ssd.getCurrentThreadStack().push(frame);
		Stack<StackData> stack = ssd.getCurrentThreadStack();
		assertTrue(stack.size() == 1 && stack.peek() == frame);
	}
}
