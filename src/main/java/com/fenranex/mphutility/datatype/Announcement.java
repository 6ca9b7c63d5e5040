/*
 * Announcement identifiers parsed from one semicolon-separated string: the first token becomes the
 * SIP id and the second, if present, the SS7 id. The variable-announcement flag, variable type,
 * subtype and language are never set by the constructor and are filled only through setters. The
 * constructor logs its input and the result, and toString supplies that result text.
 */
package com.fenranex.mphutility.datatype;

import com.fenranex.mphutility.utils.MphUtilityHelper;

import java.io.Serializable;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

public class Announcement implements Serializable {

	/** The field delimeter. */
	private static final Pattern fieldsDelimiter = Pattern.compile(";");

	/**
	 * Logger.
	 */
	private static Logger logger = Logger.getLogger(Announcement.class);

	/** The SIP announcement id. */
	private String sipAnnouncementId;

	/** The SS7 announcement id. */
	private String ss7AnnouncementId;
	
	/**
	 * Stays false unless setVariableAnn is called; the constructor never changes it.
	 */
	private boolean isVariableAnn=false;
	
	private String variableType;
	
	private String variableSubType;

	private String language;
	

	public boolean isVariableAnn() {
		return isVariableAnn;
	}

	public void setVariableAnn(boolean isVariableAnn) {
		this.isVariableAnn = isVariableAnn;
	}

	
	
	public String getVariableType() {
		return variableType;
	}

	public void setVariableType(String variableType) {
		this.variableType = variableType;
	}

	public String getVariableSubType() {
		return variableSubType;
	}

	public void setVariableSubType(String variableSubType) {
		this.variableSubType = variableSubType;
	}

	/**
	 * Instantiates a new announcement.
	 *
	 * @param inputCSV
	 *            the input csv
	 */		
	
	public Announcement(String inputCSV) {
		if(logger.isDebugEnabled()){
			logger.debug("Inside Announcement with inputCSV: " + inputCSV);
		}
		// Null, empty or whitespace-only input skips parsing, leaving both ids null.
		if (StringUtils.isNotBlank(inputCSV)) {
			String tokens[] = MphUtilityHelper.getTokens(inputCSV, fieldsDelimiter);
			// A null token array only logs a warning and leaves the object with null ids.
			if (null != tokens) { // NOSONAR
				// Only the first two tokens are read; any further tokens are ignored.
				sipAnnouncementId = tokens[0];
				// With a single token the SS7 id stays null.
				if (tokens.length > 1) {
					ss7AnnouncementId = tokens[1];
				}
				
			} else {
				logger.warn("No tokens of Announcement could be found! Returning default object!");
			}
		} else {
			logger.warn("Input CSV is blank/null!");
		}	
		// Logged at debug without a level check, so toString is built even when debug is off.
		logger.debug("Processed Data: " + this);
	}

	/**
	 * Gets the sip announcement id.
	 *
	 * @return the sip announcement id
	 */
	public String getSipAnnouncementId() {
		return sipAnnouncementId;
	}

	/**
	 * Gets the ss7 announcement id.
	 *
	 * @return the ss7 announcement id
	 */
	public String getSs7AnnouncementId() {
		return ss7AnnouncementId;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// All six fields are printed, and unset ones appear as "null".
		return "Announcement{" + "sipAnnouncementId='" + sipAnnouncementId + '\'' + ", ss7AnnouncementId='"
				+ ss7AnnouncementId + '\'' + ", isVariableAnn=" + isVariableAnn + ", variableType= " 
				+ variableType + ", variableSubType= " + variableSubType + ", language="
				+ language + '}';
	}
}
