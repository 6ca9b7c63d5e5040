package com.fenranex.mphdata.common;

/**
 * Stand-in for the host's billing indicator information.
 */
public class BillingIndicatorInfo {

	private String callType;

	private String serviceFeatureIdentification;

	/** @param callType the call type */
	public void setCallType(String callType) {
		this.callType = callType;
	}

	/** @param serviceFeatureIdentification the service feature identification */
	public void setServiceFeatureIdentifiation(String serviceFeatureIdentification) {
		this.serviceFeatureIdentification = serviceFeatureIdentification;
	}

	@Override
	public String toString() {
		return "BillingIndicatorInfo[callType=" + callType + ", serviceFeatureId="
				+ serviceFeatureIdentification + "]";
	}
}
