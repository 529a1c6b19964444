/*
 * Stand-in for the client's opened document store (com.ibm.csi.runtime.types.IRuntimeDocumentStore).
 */
package com.ibm.csi.runtime.types;

public interface IRuntimeDocumentStore {
}
