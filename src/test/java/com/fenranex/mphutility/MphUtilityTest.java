/*
 * Tests MphUtility.processMphData end to end, the way the host calls it. Each test builds call
 * data with the helpers below: a ServiceStateData under SSD_KEY, an empty leg 1 and a protocol,
 * plus SIP or SS7 party data. It then runs processMphData and reads the results back from that
 * same ServiceStateData's global data map. One group of tests checks how each call data or leg 1
 * value is copied or reformatted into the global data map. Another checks which source wins when
 * several could supply the same party, and which missing parties throw MphDataProcessingException.
 */
package com.fenranex.mphutility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.baypackets.ase.ra.enumserver.message.EnumRequest;
import com.fenranex.mphdata.common.CallData;
import com.fenranex.mphdata.common.CarrierInfo;
import com.fenranex.mphdata.common.LegData;
import com.fenranex.mphdata.common.PhoneNumber;
import com.fenranex.mphdata.common.Protocol;
import com.fenranex.mphdata.common.UserID;
import com.fenranex.mphutility.datatype.MphUtilityDataAttribute;
import com.fenranex.mphutility.datatype.ServiceStateData;
import com.fenranex.mphutility.exceptions.MphDataProcessingException;
import com.fenranex.ph.common.enums.CallDataAttribute;
import com.fenranex.ph.common.enums.LegDataAttributes;

import jain.protocol.ss7.SccpUserAddress;
import jain.protocol.ss7.tcap.GlobalTitle;

import java.util.Arrays;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.junit.Test;

import static com.fenranex.mphutility.datatype.MphUtilityDataAttribute.*;

/**
 * Runs calls through MphUtility.processMphData as the host does.
 */
public class MphUtilityTest {

	/**
	 * Builds a number from its digits and a numeric nature of address; the tests mostly use 3,
	 * which later shows up as GBL_NOA "3" or called NOA "NAT".
	 */
	private static PhoneNumber number(String address, int noa) {
		PhoneNumber number = new PhoneNumber();
		number.setAddress(address);
		number.setNatureOfAddress(noa);
		return number;
	}

	/**
	 * The bare minimum every test call has. The ServiceStateData is stored here so the test can
	 * read processMphData's results back through ssd().
	 */
	private static CallData call(Protocol protocol) {
		CallData callData = new CallData();
		callData.set(CallDataAttribute.SSD_KEY, new ServiceStateData());
		callData.set(CallDataAttribute.P_LEG1, new LegData());
		callData.set(CallDataAttribute.P_PROTOCOL, protocol);
		return callData;
	}

	/** A SIP call with the calling number in the PAI header; a null called number is left out. */
	private static CallData sipCall(String calling, String called) {
		// SIP calls carry the calling number in the PAI header, not in P_CALLING_PARTY, and need
		// origin IP and port for the GBL_ORIG* values.
		CallData callData = call(Protocol.SIP);
		leg1(callData).set(LegDataAttributes.P_CALLING_PARTY_PAI_HEADER, number(calling, 3));
		if (called != null) {
			leg1(callData).set(LegDataAttributes.P_CALLED_PARTY, number(called, 3));
		}
		callData.set(CallDataAttribute.P_ORIGIN_IP, "127.0.0.1");
		callData.set(CallDataAttribute.P_ORIGIN_PORT, 5060);
		return callData;
	}

	/** An SS7 call with dialog id, point codes and service key; a null called number is left out. */
	private static CallData ss7Call(Protocol protocol, String calling, String called) {
		// The SS7 calls share dialog id 77, OPC 4137, SPC "1-2-3" and service key 100. Tests
		// expect GBL_DIALOGUE_ID "77", the DPC formats from "1-2-3" and, for most SS7 protocols,
		// origin info "4137|100" (OPC, then service key).
		CallData callData = call(protocol);
		LegData leg1 = leg1(callData);
		leg1.set(LegDataAttributes.P_CALLING_PARTY, number(calling, 3));
		if (called != null) {
			leg1.set(LegDataAttributes.P_CALLED_PARTY, number(called, 3));
		}
		callData.set(CallDataAttribute.P_DIALOG_ID, 77);
		leg1.set(LegDataAttributes.P_OPC, 4137);
		leg1.set(LegDataAttributes.P_SPC, "1-2-3");
		callData.set(CallDataAttribute.P_SERVICE_KEY, 100);
		return callData;
	}

	private static LegData leg1(CallData callData) {
		return (LegData) callData.get(CallDataAttribute.P_LEG1);
	}

	private static ServiceStateData ssd(CallData callData) {
		return (ServiceStateData) callData.get(CallDataAttribute.SSD_KEY);
	}

	/**
	 * Reads the raw stored object, so assertSame can check that some values are put in the map by
	 * reference and not rebuilt.
	 */
	private static Object gbl(CallData callData, MphUtilityDataAttribute attribute) {
		return ssd(callData).getAttributeFromGlobalDataMap(attribute);
	}

	/**
	 * Returns the same call data so a test can process and read a value in one expression; a
	 * failed processing run propagates as MphDataProcessingException.
	 */
	private static CallData process(CallData callData) throws MphDataProcessingException {
		MphUtility.processMphData(callData);
		return callData;
	}

	@Test
	public void sipCallDataFillsTheGlobalDataMap() throws Exception {
		CallData callData = sipCall("2125551234", "+19085550000");
		LegData leg1 = leg1(callData);
		// The service version becomes GBL_DB_VERSION. GBL_FT_STATUS is expected to be "0" without
		// being set here.
		ssd(callData).setServiceVersion("7");
		// Only the exact text "TRUE" turns the trace flag on; it is stored as the Integer 1, not
		// as text.
		callData.set(CallDataAttribute.P_TRACE_FLAG, "TRUE");
		callData.set(CallDataAttribute.P_ORIG_LEG_CALL_ID, "call-1");
		callData.set(CallDataAttribute.P_ORIG_LINE_INFO, "62");
		leg1.set(LegDataAttributes.P_CPC, "10");
		leg1.set(LegDataAttributes.P_CIC, "0288");
		leg1.set(LegDataAttributes.P_JIP, "212555");
		PhoneNumber chargeInfo = number("2125550000", 3);
		leg1.set(LegDataAttributes.P_CHARGE_INFO, chargeInfo);
		PhoneNumber redirecting = number("2125559999", 3);
		leg1.set(LegDataAttributes.P_REDIRECTING_PARTY_ID, redirecting);
		leg1.set(LegDataAttributes.P_CALLING_ISUB, "11");
		leg1.set(LegDataAttributes.P_CALLED_ISUB, "22");
		// The history info list becomes the comma-joined user parts of each SIP URI, "1111,2222".
		leg1.set(LegDataAttributes.P_HISTORY_INFO, Arrays.asList("<sip:1111@a.example>", "<sip:2222@b.example>"));

		process(callData);

		assertEquals("7", gbl(callData, GBL_DB_VERSION));
		assertEquals("0", gbl(callData, GBL_FT_STATUS));
		assertEquals(1, gbl(callData, GBL_TRACE_FLAG));
		assertSame(leg1.get(LegDataAttributes.P_CALLING_PARTY_PAI_HEADER), gbl(callData, GBL_CALLING_PARTY));
		// For calling "2125551234" the map gets country code "+1", length 10, NPA "212" (first
		// three digits), NXX "555" (next three) and NPANXX "212555".
		assertEquals("+1", gbl(callData, GBL_CLG_PTY_COUNTRY_CODE));
		assertEquals(10, gbl(callData, GBL_CLG_PTY_LENGTH));
		assertEquals("212", gbl(callData, GBL_CLG_PTY_NPA));
		assertEquals("555", gbl(callData, GBL_CLG_PTY_NXX));
		assertEquals("212555", gbl(callData, GBL_CLG_PTY_NPANXX));
		assertEquals("TRUE", gbl(callData, GBL_CLG_PTY_PRESENT));
		assertEquals("Allowed", gbl(callData, GBL_CLG_PTY_IS_PRESENTATION_RESTRICTED));
		assertEquals("3", gbl(callData, GBL_NOA));
		assertEquals("10", gbl(callData, GBL_CPC));
		// The called number "+19085550000" gives NOA "INT" and length 12, the leading "+" counted.
		// NPANXX "908555" is taken after the "+1".
		assertEquals("INT", gbl(callData, GBL_CLD_PTY_NOA));
		assertEquals("908555", gbl(callData, GBL_CLD_PTY_NPANXX));
		assertEquals(12, gbl(callData, GBL_CLD_PTY_LENGTH));
		assertEquals("call-1", gbl(callData, GBL_CALL_ID));
		assertEquals("0288", gbl(callData, GBL_CIC));
		assertEquals("212555", gbl(callData, GBL_JIP));
		assertEquals("62", gbl(callData, GBL_OLI));
		assertSame(chargeInfo, gbl(callData, GBL_CHARGE_INFO));
		assertSame(redirecting, gbl(callData, GBL_REDIRECTING_PARTY_ID));
		assertEquals("127.0.0.1", gbl(callData, GBL_ORIG_IP));
		// The port is stored as text. It is combined with the IP as "ip:port" for the originating
		// address and as "ip|port" for origin info.
		assertEquals("5060", gbl(callData, GBL_ORIG_PORT));
		assertEquals("127.0.0.1:5060", gbl(callData, GBL_ORIGINATING_ADD));
		assertEquals("127.0.0.1|5060", gbl(callData, GBL_ORIGIN_INFO));
		assertEquals("11", gbl(callData, GBL_CALLING_ISUB));
		assertEquals("22", gbl(callData, GBL_CALLED_ISUB));
		assertEquals("1111,2222", gbl(callData, GBL_HISTORY_INFO));
	}

	@Test
	public void ainCallDataFillsTheGlobalDataMap() throws Exception {
		// No P_CALLED_PARTY here: for AIN_SCF the collected address info takes its place as
		// GBL_CALLED_PARTY, so processing does not throw.
		CallData callData = ss7Call(Protocol.AIN_SCF, "2125551234", null);
		LegData leg1 = leg1(callData);
		PhoneNumber collected = number("9085550000", 3);
		leg1.set(LegDataAttributes.P_COLLECTED_ADDRESS_INFO, collected);
		leg1.set(LegDataAttributes.P_TRIGGER_CRITERIA, 10);
		UserID userId = new UserID();
		userId.setTrunkGroup(55);
		leg1.set(LegDataAttributes.P_USER_ID, userId);
		PhoneNumber origCalled = number("8005551212", 3);
		leg1.set(LegDataAttributes.NP_ORIG_CALLED_PARTY_NUMBER, origCalled);
		leg1.set(LegDataAttributes.P_CHARGE_NUMBER, number("2125550000", 3));
		CarrierInfo carrier = new CarrierInfo();
		carrier.setAddress("0288");
		carrier.setCarrierSelection(2);
		leg1.set(LegDataAttributes.P_CARRIER, carrier);
		leg1.set(LegDataAttributes.P_CHARGE_PARTY_STATION_TYPE, 7);
		PhoneNumber accessCode = number("101", 3);
		leg1.set(LegDataAttributes.P_ACCESS_CODE, accessCode);
		// A remote SCCP address carrying only a global title; its digits are expected in
		// GBL_SCCP_CALLED_PARTY_GT_DIGIT.
		callData.set(CallDataAttribute.P_SCCP_REMOTE_USER_ADDRESS,
				new SccpUserAddress(null, new GlobalTitle(new byte[] { 0x08, 0x00, 0x55, 0x21 })));
		leg1.set(LegDataAttributes.P_LATA, "224");
		leg1.set(LegDataAttributes.P_LIDB_QUERY_TYPE, "BNS");
		PhoneNumber billing = number("2125557777", 3);
		leg1.set(LegDataAttributes.BNS_BILLING_NUM, billing);

		process(callData);

		assertEquals("AIN_SCF", gbl(callData, GBL_PROTOCOL));
		assertEquals("77", gbl(callData, GBL_DIALOGUE_ID));
		assertEquals("1-2-3", gbl(callData, GBL_DPC_DECIMAL));
		// The decimal DPC "1-2-3" is padded to three digits per field: "001-002-003" in ZCM form
		// and the first two fields, "001-002", in ZC form.
		assertEquals("001-002-003", gbl(callData, GBL_DPC_ZCM_FORMAT));
		assertEquals("001-002", gbl(callData, GBL_DPC_ZC_FORMAT));
		// Unlike the protocols in the next test, AIN_SCF leaves origin info unset.
		assertNull(gbl(callData, GBL_ORIGIN_INFO));
		assertSame(collected, gbl(callData, GBL_CALLED_PARTY));
		assertEquals("NAT", gbl(callData, GBL_CLD_PTY_NOA));
		assertEquals("FALSE", gbl(callData, GBL_CLD_PTY_IS_PRESENTATION_RESTRICTED));
		assertEquals("10", gbl(callData, GBL_TRIGGER_CRITERIA));
		assertEquals("55", gbl(callData, GBL_USER_ID_TRUNK_GROUP_ID));
		assertSame(origCalled, gbl(callData, GBL_ORIG_CALLED_PARTY_NUMBER));
		assertEquals(10, gbl(callData, GBL_CHARGE_NUMBER_LENGTH));
		// The carrier is read through the in-string accessor, which yields the CarrierInfo's
		// address; the selection code is stored separately as text.
		assertEquals("0288", ssd(callData).getAttributeFromGlobalDataMapInString(GBL_CARRIER, callData));
		assertEquals("2", gbl(callData, GBL_CARRIER_SELECTION_CODE));
		assertEquals("7", gbl(callData, GBL_CHARGE_PARTY_STATION_TYPE));
		assertSame(accessCode, gbl(callData, GBL_ACCESS_CODE));
		assertEquals("80005512", gbl(callData, GBL_SCCP_CALLED_PARTY_GT_DIGIT));
		assertEquals("224", gbl(callData, GBL_LATA));
		assertEquals("BNS", gbl(callData, GBL_LIDB_QUERY_TYPE));
		assertSame(billing, gbl(callData, GBL_BNS_BILLING_NUM));
	}

	@Test
	public void otherSs7ProtocolsSetProtocolAndOriginInfo() throws Exception {
		// Each of these protocols, HTTP included, gets the same SS7 call data here and is expected
		// to store its enum name both in the map and on the ServiceStateData.
		for (Protocol protocol : new Protocol[] { Protocol.ITUINAPCS1_SCF, Protocol.ITUINAPCS2_SCF,
				Protocol.CAPV2_SCF, Protocol.MAP_SCF, Protocol.HTTP }) {
			CallData callData = process(ss7Call(protocol, "2125551234", "9085550000"));
			assertEquals(protocol.name(), gbl(callData, GBL_PROTOCOL));
			assertEquals(protocol.name(), ssd(callData).getProtocol());
			assertEquals("4137|100", gbl(callData, GBL_ORIGIN_INFO));
		}
	}

	@Test
	public void enumQueryDataWithoutCalledPartyReturnsQuietly() throws Exception {
		// An ENUM query has no called party. Processing still returns normally after copying the
		// request, AUS and key into the map, and GBL_CALLED_PARTY stays unset.
		CallData callData = ss7Call(Protocol.ENUM, "2125551234", null);
		EnumRequest request = new EnumRequest();
		leg1(callData).set(LegDataAttributes.ENUM_REQUEST_RECEIVED, request);
		leg1(callData).set(LegDataAttributes.ENUM_AUS, "+12125551234");
		leg1(callData).set(LegDataAttributes.ENUM_KEY, "4.3.2.1.5.5.5.2.1.2.1.e164.arpa");

		process(callData);

		assertSame(request, gbl(callData, GBL_ENUM_REQUEST_RECEIVED));
		assertEquals("+12125551234", gbl(callData, GBL_ENUM_AUS));
		assertEquals("4.3.2.1.5.5.5.2.1.2.1.e164.arpa", gbl(callData, GBL_ENUM_KEY));
		assertNull(gbl(callData, GBL_CALLED_PARTY));
	}

	@Test
	public void missingOrBlankPartiesThrow() {
		// A calling number of only spaces counts as missing. A SIP call without a called number
		// throws. An ITUINAPCS1_SCF call without a called number or any fallback throws too.
		assertThrows(MphDataProcessingException.class, () -> process(sipCall("  ", "9085550000")));
		assertThrows(MphDataProcessingException.class, () -> process(sipCall("2125551234", null)));
		assertThrows(MphDataProcessingException.class,
				() -> process(ss7Call(Protocol.ITUINAPCS1_SCF, "2125551234", null)));
	}

	@Test
	public void lidbQueryWithoutCalledPartyReturnsQuietly() throws Exception {
		// An AIN LIDB query of type "GN" without a called party returns normally, unlike the
		// missing-called-party cases above.
		CallData callData = ss7Call(Protocol.AIN_SCF, "2125551234", null);
		leg1(callData).set(LegDataAttributes.P_LIDB_QUERY_TYPE, "GN");
		leg1(callData).set(LegDataAttributes.P_GN_O_DIALTONE_SERVICE, "1");

		process(callData);

		assertNull(gbl(callData, GBL_CALLED_PARTY));
		assertEquals("GN", gbl(callData, GBL_LIDB_QUERY_TYPE));
		assertEquals("1", gbl(callData, GBL_GN_DIAL_TONE_SERVICE));
	}

	@Test
	public void paiHeaderComesBeforeFromHeader() throws Exception {
		CallData both = sipCall("2125551234", "9085550000");
		// With both headers present the PAI number wins and the From header is not recorded.
		leg1(both).set(LegDataAttributes.P_CALLING_PARTY_FROM_HEADER, number("7185550000", 3));
		process(both);
		assertEquals("2125551234", ssd(both).getAttributeFromGlobalDataMapInString(GBL_CALLING_PARTY, both));
		assertNull(gbl(both, GBL_CLG_PTY_FROM_HDR));

		CallData fromOnly = sipCall("2125551234", "9085550000");
		PhoneNumber from = number("7185550000", 3);
		// With only a From header, it becomes the calling party and is also stored as
		// GBL_CLG_PTY_FROM_HDR, while the PAI slot stays empty.
		leg1(fromOnly).remove(LegDataAttributes.P_CALLING_PARTY_PAI_HEADER);
		leg1(fromOnly).set(LegDataAttributes.P_CALLING_PARTY_FROM_HEADER, from);
		process(fromOnly);
		assertSame(from, gbl(fromOnly, GBL_CALLING_PARTY));
		assertSame(from, gbl(fromOnly, GBL_CLG_PTY_FROM_HDR));
		assertNull(gbl(fromOnly, GBL_CLG_PTY_FROM_PAI_HDR));
	}

	@Test
	public void restrictedOrAnonymousCallerIsMarked() throws Exception {
		// Both "Restricted" and lower-case "anonymous" mark the caller anonymous and restricted,
		// and no NPA is derived from such an address.
		for (String caller : new String[] { "Restricted", "anonymous" }) {
			CallData callData = process(sipCall(caller, "9085550000"));
			assertEquals("TRUE", gbl(callData, GBL_CLG_PTY_ANONYMOUS));
			assertEquals("Restricted", gbl(callData, GBL_CLG_PTY_IS_PRESENTATION_RESTRICTED));
			assertNull(gbl(callData, GBL_CLG_PTY_NPA));
		}
	}

	@Test
	public void callingNoaComesFromTextOrNumber() throws Exception {
		// Text in P_NOA is matched without regard to case and overrides the number's own NOA:
		// "nat" gives "2" even though the number carries 3.
		String[][] cases = { { "INT", "3" }, { "nat", "2" }, { "UNKNOWN", "0" } };
		for (String[] noaCase : cases) {
			CallData callData = sipCall("2125551234", "9085550000");
			leg1(callData).set(LegDataAttributes.P_NOA, noaCase[0]);
			assertEquals(noaCase[1], gbl(process(callData), GBL_NOA));
		}
		CallData numeric = sipCall("2125551234", "9085550000");
		((PhoneNumber) leg1(numeric).get(LegDataAttributes.P_CALLING_PARTY_PAI_HEADER)).setNatureOfAddress(4);
		assertEquals("4", gbl(process(numeric), GBL_NOA));
	}

	@Test
	public void calledNoaForSs7ComesFromTheNumber() throws Exception {
		// For SS7 the called NOA label comes from the number: 3 NAT, 4 INT, 2 UNKNOWN, 114
		// OPERATOR. A SIP number without "+" is "NAT".
		Object[][] cases = { { 3, "NAT" }, { 4, "INT" }, { 2, "UNKNOWN" }, { 114, "OPERATOR" } };
		for (Object[] noaCase : cases) {
			CallData callData = ss7Call(Protocol.AIN_SCF, "2125551234", "9085550000");
			((PhoneNumber) leg1(callData).get(LegDataAttributes.P_CALLED_PARTY)).setNatureOfAddress((Integer) noaCase[0]);
			assertEquals(noaCase[1], gbl(process(callData), GBL_CLD_PTY_NOA));
		}
		assertEquals("NAT", gbl(process(sipCall("2125551234", "9085550000")), GBL_CLD_PTY_NOA));
	}

	@Test
	public void presentationIndicatorCountsOnlyForSs7() throws Exception {
		CallData ss7 = ss7Call(Protocol.AIN_SCF, "2125551234", "9085550000");
		((PhoneNumber) leg1(ss7).get(LegDataAttributes.P_CALLING_PARTY)).setAddressPresentationRestrictedIndicator(1);
		// The presentation restricted indicator makes the caller "Restricted" for SS7; the same
		// indicator on a SIP PAI number still gives "Allowed".
		assertEquals("Restricted", gbl(process(ss7), GBL_CLG_PTY_IS_PRESENTATION_RESTRICTED));

		CallData sip = sipCall("2125551234", "9085550000");
		((PhoneNumber) leg1(sip).get(LegDataAttributes.P_CALLING_PARTY_PAI_HEADER)).setAddressPresentationRestrictedIndicator(1);
		assertEquals("Allowed", gbl(process(sip), GBL_CLG_PTY_IS_PRESENTATION_RESTRICTED));
	}

	@Test
	public void npanxxNeedsATenDigitNumber() throws Exception {
		// A 7-digit calling number still gets its length stored, but NPA and NPANXX need ten
		// digits and stay unset.
		CallData callData = process(sipCall("5551234", "9085550000"));
		assertEquals(7, gbl(callData, GBL_CLG_PTY_LENGTH));
		assertNull(gbl(callData, GBL_CLG_PTY_NPA));
		assertNull(gbl(callData, GBL_CLG_PTY_NPANXX));
	}

	@Test
	public void traceFlagIsSetOnlyByExactTrue() throws Exception {
		CallData lowerCase = sipCall("2125551234", "9085550000");
		lowerCase.set(CallDataAttribute.P_TRACE_FLAG, "true");
		// Lower-case "true" and an unset flag both give 0.
		assertEquals(0, gbl(process(lowerCase), GBL_TRACE_FLAG));
		assertEquals(0, gbl(process(sipCall("2125551234", "9085550000")), GBL_TRACE_FLAG));
	}

	@Test
	public void debugFlagFollowsTheLoggerLevel() throws Exception {
		// GBL_DEBUG_FLAG is 1 only while MphUtility's log4j logger is at DEBUG. The old level is
		// restored in finally so other tests are not affected by this change.
		Logger logger = Logger.getLogger(MphUtility.class);
		Level level = logger.getLevel();
		try {
			logger.setLevel(Level.INFO);
			assertEquals(0, gbl(process(sipCall("2125551234", "9085550000")), GBL_DEBUG_FLAG));
			logger.setLevel(Level.DEBUG);
			assertEquals(1, gbl(process(sipCall("2125551234", "9085550000")), GBL_DEBUG_FLAG));
		} finally {
			logger.setLevel(level);
		}
	}

	@Test
	public void ss7CalledPartyFallsBackInOrder() throws Exception {
		// For ITUINAPCS1_SCF without a called party, collected digits are preferred over the
		// access code.
		CallData callData = ss7Call(Protocol.ITUINAPCS1_SCF, "2125551234", null);
		PhoneNumber digits = number("9085550000", 3);
		leg1(callData).set(LegDataAttributes.P_COLLECTED_DIGITS, digits);
		leg1(callData).set(LegDataAttributes.P_ACCESS_CODE, number("101", 3));
		assertSame(digits, gbl(process(callData), GBL_CALLED_PARTY));

		// The same call data is processed again; the second run replaces GBL_CALLED_PARTY with the
		// access code once collected digits are gone.
		leg1(callData).remove(LegDataAttributes.P_COLLECTED_DIGITS);
		assertSame(leg1(callData).get(LegDataAttributes.P_ACCESS_CODE), gbl(process(callData), GBL_CALLED_PARTY));
	}
}
