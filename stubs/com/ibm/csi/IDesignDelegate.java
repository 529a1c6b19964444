/*
 * Stand-in for the client's data service design API: the design of an opened outline.
 */
package com.ibm.csi;

import com.ibm.csi.keys.IDocumentStoreKey;
import com.ibm.csi.runtime.types.IRuntimeOutline;
import com.ibm.csi.types.OutlineDesign;

public interface IDesignDelegate {

    OutlineDesign getOutlineDesign(IDocumentStoreKey storeKey, IRuntimeOutline outline);
}
