package jain.protocol.ss7;

import jain.protocol.ss7.tcap.GlobalTitle;

/**
 * Stand-in for the JAIN TCAP SCCP user address: a subsystem address, a global title or both.
 */
public class SccpUserAddress {

	private final SubSystemAddress subSystemAddress;

	private final GlobalTitle globalTitle;

	/**
	 * @param subSystemAddress the subsystem address, or null
	 * @param globalTitle the global title, or null
	 */
	public SccpUserAddress(SubSystemAddress subSystemAddress, GlobalTitle globalTitle) {
		this.subSystemAddress = subSystemAddress;
		this.globalTitle = globalTitle;
	}

	/** @return whether a subsystem address is present */
	public boolean isSubSystemAddressPresent() {
		return subSystemAddress != null;
	}

	/** @return the subsystem address */
	public SubSystemAddress getSubSystemAddress() {
		return subSystemAddress;
	}

	/** @return whether a global title is present */
	public boolean isGlobalTitlePresent() {
		return globalTitle != null;
	}

	/** @return the global title */
	public GlobalTitle getGlobalTitle() {
		return globalTitle;
	}
}
