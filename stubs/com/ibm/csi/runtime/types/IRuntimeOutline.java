/*
 * Stand-in for the client's opened outline (com.ibm.csi.runtime.types.IRuntimeOutline).
 */
package com.ibm.csi.runtime.types;

public interface IRuntimeOutline {
}
