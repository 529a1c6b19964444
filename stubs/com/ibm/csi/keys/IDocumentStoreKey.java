/*
 * Stand-in for the client's document store key (com.ibm.csi.keys.IDocumentStoreKey).
 */
package com.ibm.csi.keys;

public interface IDocumentStoreKey {
}
