/*
 * Mutable tree and node id pair, the element type of ServiceStateData's per-thread stacks.
 */
package com.fenranex.mphutility.datatype;

public class StackData {
    /**
     * Both fields are public and stay null until a caller assigns them.
     */
    public String treeId;
    public String nodeId;
}
