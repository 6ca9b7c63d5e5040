package com.fenranex.mphdata.common;

/**
 * Stand-in for the host's AIN user id: a trunk group, a directory number or a private facility.
 */
public class UserID {

	private Integer trunkGroup;

	private String dn;

	private Integer facilityId;

	/** @return the trunk group, or null */
	public Integer getTrunkGroup() {
		return trunkGroup;
	}

	/** @param trunkGroup the trunk group */
	public void setTrunkGroup(Integer trunkGroup) {
		this.trunkGroup = trunkGroup;
	}

	/** @return the directory number, or null */
	public String getDn() {
		return dn;
	}

	/** @param dn the directory number */
	public void setDn(String dn) {
		this.dn = dn;
	}

	/** @return the private facility id, or null */
	public Integer getFacilityId() {
		return facilityId;
	}

	/** @param facilityId the private facility id */
	public void setFacilityId(Integer facilityId) {
		this.facilityId = facilityId;
	}
}
