package com.fenranex.mphdata.common;

/**
 * Stand-in for the host's carrier information.
 */
public class CarrierInfo {

	private String address;

	private int carrierSelection;

	private int natureOfCarrier;

	/** @return the carrier digits */
	public String getAddress() {
		return address;
	}

	/** @param address the carrier digits */
	public void setAddress(String address) {
		this.address = address;
	}

	/** @return the carrier selection */
	public int getCarrierSelection() {
		return carrierSelection;
	}

	/** @param carrierSelection the carrier selection */
	public void setCarrierSelection(int carrierSelection) {
		this.carrierSelection = carrierSelection;
	}

	/** @return the nature of carrier */
	public int getNatureOfCarrier() {
		return natureOfCarrier;
	}

	/** @param natureOfCarrier the nature of carrier */
	public void setNatureOfCarrier(int natureOfCarrier) {
		this.natureOfCarrier = natureOfCarrier;
	}

	@Override
	public String toString() {
		return "CarrierInfo[address=" + address + ", selection=" + carrierSelection + ", nature="
				+ natureOfCarrier + "]";
	}
}
