package com.fenranex.mphdata.common;

/**
 * Stand-in for the host's trunk group information.
 */
public class TrunkGroupInfo {

	private String trunkGroupAddress;

	private int callTreatmentInd;

	private int sfg;

	private int numToOutpulse;

	/** @return the trunk group address */
	public String getTrunkGroupAddress() {
		return trunkGroupAddress;
	}

	/** @param trunkGroupAddress the trunk group address */
	public void setTrunkGroupAddress(String trunkGroupAddress) {
		this.trunkGroupAddress = trunkGroupAddress;
	}

	/** @param callTreatmentInd the call treatment indicator */
	public void setCallTreatmentInd(int callTreatmentInd) {
		this.callTreatmentInd = callTreatmentInd;
	}

	/** @param sfg the simulated facility group */
	public void setSfg(int sfg) {
		this.sfg = sfg;
	}

	/** @param numToOutpulse the number to outpulse */
	public void setNumToOutpulse(int numToOutpulse) {
		this.numToOutpulse = numToOutpulse;
	}

	@Override
	public String toString() {
		return "TrunkGroupInfo[address=" + trunkGroupAddress + ", callTreatmentInd=" + callTreatmentInd
				+ ", sfg=" + sfg + ", numToOutpulse=" + numToOutpulse + "]";
	}
}
