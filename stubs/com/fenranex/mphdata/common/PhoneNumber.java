package com.fenranex.mphdata.common;

/**
 * Stand-in for the host's phone number of a call party.
 */
public class PhoneNumber {

	private String address;

	private int natureOfAddress;

	private int screeningIndicator;

	private int presentationIndicator;

	private int numberingPlan;

	private int numberIncompleteIndicator;

	/** @return the address digits */
	public String getAddress() {
		return address;
	}

	/** @param address the address digits */
	public void setAddress(String address) {
		this.address = address;
	}

	/** @return the nature of address */
	public int getNatureOfAddress() {
		return natureOfAddress;
	}

	/** @param natureOfAddress the nature of address */
	public void setNatureOfAddress(int natureOfAddress) {
		this.natureOfAddress = natureOfAddress;
	}

	/** @return the screening indicator */
	public int getScreeningIndicator() {
		return screeningIndicator;
	}

	/** @param screeningIndicator the screening indicator */
	public void setScreeningIndicator(int screeningIndicator) {
		this.screeningIndicator = screeningIndicator;
	}

	/** @return the address presentation restricted indicator, 0 when allowed */
	public int getPresentationIndicator() {
		return presentationIndicator;
	}

	/** @param presentationIndicator the address presentation restricted indicator */
	public void setAddressPresentationRestrictedIndicator(int presentationIndicator) {
		this.presentationIndicator = presentationIndicator;
	}

	/** @param numberingPlan the numbering plan */
	public void setNumberingPlan(int numberingPlan) {
		this.numberingPlan = numberingPlan;
	}

	/** @param numberIncompleteIndicator the number incomplete indicator */
	public void setNumberIncompleteIndicator(int numberIncompleteIndicator) {
		this.numberIncompleteIndicator = numberIncompleteIndicator;
	}

	@Override
	public String toString() {
		return "PhoneNumber[address=" + address + ", noa=" + natureOfAddress + ", screening="
				+ screeningIndicator + ", presentation=" + presentationIndicator + ", numberingPlan="
				+ numberingPlan + ", incomplete=" + numberIncompleteIndicator + "]";
	}
}
