/*
 * Tests the static helpers in MphUtilityHelper that service logic calls directly: signalling point
 * code splitting and padding, SCCP subsystem numbers, date and time zone formatting, tracing,
 * tokenising and boolean parsing. Each helper is checked on its own with worked values, and the
 * null or empty inputs each helper accepts are checked alongside.
 */
package com.fenranex.mphutility.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenranex.mphdata.common.CallData;
import com.fenranex.mphutility.constants.MphUtilityConstants;
import com.fenranex.ph.common.enums.CallDataAttribute;

import jain.protocol.ss7.SccpUserAddress;
import jain.protocol.ss7.SubSystemAddress;
import jain.protocol.ss7.tcap.GlobalTitle;

import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;

/**
 * The static helpers that service logic calls.
 */
public class MphUtilityHelperTest {

	@Test
	public void pointCodesConvertBothWaysForBothSplits() {
		// The ITU split: 4137 = 2·2048 + 5·8 + 1, so the array is {2, 5, 1}, high field first, and
		// converting back gives 4137 again.
		int[] itu = MphUtilityHelper.convertSPCToMemberClusterZone(4137, "ITUINAPCS1_SCF");
		assertArrayEquals(new int[] { 2, 5, 1 }, itu);
		assertEquals(4137, MphUtilityHelper.convertMemberClusterZoneToSPC(itu, "ITUINAPCS1_SCF"));
		// The AIN split uses one byte per field, so 0x01FF03 becomes {1, 255, 3}.
		int[] ain = MphUtilityHelper.convertSPCToMemberClusterZone(0x01FF03, "AIN_SCF");
		assertArrayEquals(new int[] { 1, 255, 3 }, ain);
		assertEquals(0x01FF03, MphUtilityHelper.convertMemberClusterZoneToSPC(ain, "AIN_SCF"));

		assertEquals("001-022-003", MphUtilityHelper.padPointCodeInZCMFormat("1-22-3"));
		assertEquals("001-022", MphUtilityHelper.padPointCodeInZCFormat("1-22-3"));
		// A code without "-" separators is returned unchanged.
		assertEquals("4137", MphUtilityHelper.padPointCodeInZCMFormat("4137"));
	}

	@Test
	public void sccpSubsystemNumbersComeFromRemoteAndLocalAddresses() {
		CallData callData = new CallData();
		// With no remote SCCP address the calling SSN is 0. The remote address gives the calling
		// SSN and the local one gives the called SSN; an address holding only a global title gives
		// 0.
		assertEquals(0, MphUtilityHelper.getSccpCallingPartySsn(callData));
		callData.set(CallDataAttribute.P_SCCP_REMOTE_USER_ADDRESS, new SccpUserAddress(new SubSystemAddress(8), null));
		callData.set(CallDataAttribute.P_SCCP_LOCAL_USER_ADDRESS, new SccpUserAddress(new SubSystemAddress(146), null));
		assertEquals(8, MphUtilityHelper.getSccpCallingPartySsn(callData));
		assertEquals(146, MphUtilityHelper.getSccpCalledPartySsn(callData));
		callData.set(CallDataAttribute.P_SCCP_LOCAL_USER_ADDRESS, new SccpUserAddress(null, new GlobalTitle(new byte[] { 1 })));
		assertEquals(0, MphUtilityHelper.getSccpCalledPartySsn(callData));
	}

	@Test
	public void recordDatesAreFormatted() {
		Date date = new Date(1700000000123L);
		// The GMT form is 17 digits, year through milliseconds. parseDate is expected to equal the
		// first 15 characters of the local form, and all three give "" for null.
		assertEquals("20231114221320123", MphUtilityHelper.parseDateGmtFormat(date));
		String local = MphUtilityHelper.parseDateLocalFormat(date);
		assertEquals(17, local.length());
		assertEquals(local.substring(0, 15), MphUtilityHelper.parseDate(date));
		assertEquals("", MphUtilityHelper.parseDate(null));
		assertEquals("", MphUtilityHelper.parseDateGmtFormat(null));
		assertEquals("", MphUtilityHelper.parseDateLocalFormat(null));
	}

	@Test
	public void timeZoneOffsetKeepsItsSign() {
		// The offset keeps its sign and is written as hours and minutes, including "+00:00" for
		// GMT.
		assertEquals("-05:00", MphUtilityHelper.getTimeZoneOffSet(TimeZone.getTimeZone("GMT-05:00")));
		assertEquals("+05:30", MphUtilityHelper.getTimeZoneOffSet(TimeZone.getTimeZone("GMT+05:30")));
		assertEquals("+00:00", MphUtilityHelper.getTimeZoneOffSet(TimeZone.getTimeZone("GMT")));
	}

	@Test
	public void traceIsOnlyForExactTrueAndMessagesAreAppended() {
		CallData callData = new CallData();
		assertFalse(MphUtilityHelper.isTraceEnabled(callData));
		callData.set(CallDataAttribute.P_TRACE_FLAG, "true");
		// Only the exact text "TRUE" enables tracing. Each appended message is followed by a
		// newline in the StringBuilder held under P_TRACE_MESSAGE.
		assertFalse(MphUtilityHelper.isTraceEnabled(callData));
		callData.set(CallDataAttribute.P_TRACE_FLAG, "TRUE");
		assertTrue(MphUtilityHelper.isTraceEnabled(callData));

		StringBuilder trace = new StringBuilder();
		callData.set(CallDataAttribute.P_TRACE_MESSAGE, trace);
		MphUtilityHelper.appendTraceMsg(callData, "first");
		MphUtilityHelper.appendTraceMsg(callData, "second");
		assertEquals("first\nsecond\n", trace.toString());
	}

	@Test
	public void textHelpersTrimTokensAndReadBooleans() {
		// Tokens are trimmed and the trailing empty token is dropped; blank input gives null
		// rather than an empty array.
		assertArrayEquals(new String[] { "a", "b" }, MphUtilityHelper.getTokens(" a , b ,", MphUtilityConstants.PATTERN_COMMA));
		assertNull(MphUtilityHelper.getTokens("  ", MphUtilityConstants.PATTERN_COMMA));
		// "1", "YES", "True" and "on" all count as true, in mixed case; "no" and null are false.
		for (String value : new String[] { "1", "YES", "True", "on" }) {
			assertTrue(value, MphUtilityHelper.convertToBoolean(value));
		}
		assertFalse(MphUtilityHelper.convertToBoolean("no"));
		assertFalse(MphUtilityHelper.convertToBoolean(null));
	}
}
