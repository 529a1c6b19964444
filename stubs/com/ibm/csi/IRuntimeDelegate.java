/*
 * Stand-in for the client's data service runtime API (com.ibm.csi.IRuntimeDelegate): opens a
 * document store by its key, its outlines and folders, and keeps a folder's style and properties.
 */
package com.ibm.csi;

import com.ibm.csi.keys.IDocumentStoreKey;
import com.ibm.csi.keys.IFolderKey;
import com.ibm.csi.runtime.types.IRuntimeDocumentStore;
import com.ibm.csi.runtime.types.IRuntimeFolder;
import com.ibm.csi.runtime.types.IRuntimeOutline;
import com.ibm.csi.types.FolderStyle;
import com.ibm.csi.types.ServiceException;

public interface IRuntimeDelegate {

    IRuntimeDocumentStore openDocumentStore(IDocumentStoreKey storeKey) throws ServiceException;

    IRuntimeOutline openOutline(IRuntimeDocumentStore store, String outlineName) throws ServiceException;

    IRuntimeFolder openFolder(IFolderKey folderKey) throws ServiceException;

    void setFolderStyle(IRuntimeFolder folder, FolderStyle style) throws ServiceException;

    void setFolderProperty(IRuntimeFolder folder, String name, String value) throws ServiceException;
}
