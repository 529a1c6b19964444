/*
 * Stand-in for the client's context of a folder open (com.ibm.csi.types.CSIOpenContext).
 */
package com.ibm.csi.types;

public class CSIOpenContext {
}
