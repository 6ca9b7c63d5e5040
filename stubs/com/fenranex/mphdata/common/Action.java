package com.fenranex.mphdata.common;

import java.io.Serializable;

/**
 * Stand-in for the host's action; ServiceStateData only holds it.
 */
public class Action implements Serializable {

	private static final long serialVersionUID = 1L;
}
