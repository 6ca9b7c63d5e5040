/*
 * Announcement splits a spec at ";" into a SIP id and an SS7 id, trimming each. A single id leaves
 * the SS7 id null and a blank spec leaves both null.
 */
package com.fenranex.mphutility.datatype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * Announcement specs.
 */
public class AnnouncementTest {

	@Test
	public void specGivesSipAndSs7Ids() {
		Announcement announcement = new Announcement(" 1001 ; 2002 ");
		assertEquals("1001", announcement.getSipAnnouncementId());
		assertEquals("2002", announcement.getSs7AnnouncementId());
		assertNull(new Announcement("1001").getSs7AnnouncementId());
		Announcement blank = new Announcement(" ");
		assertNull(blank.getSipAnnouncementId());
		assertNull(blank.getSs7AnnouncementId());
	}
}
