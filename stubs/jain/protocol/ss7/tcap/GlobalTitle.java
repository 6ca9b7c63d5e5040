package jain.protocol.ss7.tcap;

/**
 * Stand-in for the JAIN TCAP global title.
 */
public class GlobalTitle {

	private final byte[] addressInformation;

	/**
	 * @param addressInformation the address digits as BCD bytes, two digits an octet
	 */
	public GlobalTitle(byte[] addressInformation) {
		this.addressInformation = addressInformation;
	}

	/** @return the address digits as BCD bytes */
	public byte[] getAddressInformation() {
		return addressInformation;
	}
}
