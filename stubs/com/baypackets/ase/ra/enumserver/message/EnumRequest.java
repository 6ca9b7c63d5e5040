package com.baypackets.ase.ra.enumserver.message;

/**
 * Stand-in for the ENUM resource adaptor's request, which the host hands in with an ENUM query.
 */
public class EnumRequest {
}
