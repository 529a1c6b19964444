/*
 * Stand-in for the client's opened folder (com.ibm.csi.runtime.types.IRuntimeFolder).
 */
package com.ibm.csi.runtime.types;

import com.ibm.csi.keys.IFolderKey;

import java.util.List;

public interface IRuntimeFolder {

    IFolderKey getFolderKey();

    List getDocuments();
}
