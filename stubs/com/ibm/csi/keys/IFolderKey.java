/*
 * Stand-in for the client's folder key (com.ibm.csi.keys.IFolderKey).
 */
package com.ibm.csi.keys;

public interface IFolderKey {

    String getUniqueId();
}
