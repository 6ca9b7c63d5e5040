package com.fenranex.mphdata.common;

import java.io.Serializable;

/**
 * Stand-in for the host's event; ServiceStateData only holds it.
 */
public class Event implements Serializable {

	private static final long serialVersionUID = 1L;
}
