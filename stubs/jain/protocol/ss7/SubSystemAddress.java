package jain.protocol.ss7;

/**
 * Stand-in for the JAIN TCAP subsystem address.
 */
public class SubSystemAddress {

	private final int subSystemNumber;

	/**
	 * @param subSystemNumber the subsystem number
	 */
	public SubSystemAddress(int subSystemNumber) {
		this.subSystemNumber = subSystemNumber;
	}

	/** @return the subsystem number */
	public int getSubSystemNumber() {
		return subSystemNumber;
	}
}
