package com.fenranex.mphdata.common;

/**
 * Stand-in for the host's terminating redirection contact.
 */
public class TermRedirectionContact {

	private String redirectNum;

	private String redirectAddr;

	private int redirectPort;

	/** @param redirectNum the redirect number */
	public void setRedirectNum(String redirectNum) {
		this.redirectNum = redirectNum;
	}

	/** @param redirectAddr the redirect address */
	public void setRedirectAddr(String redirectAddr) {
		this.redirectAddr = redirectAddr;
	}

	/** @param redirectPort the redirect port */
	public void setRedirectPort(int redirectPort) {
		this.redirectPort = redirectPort;
	}
}
