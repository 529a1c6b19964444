/*
 * Stand-in for the client's model behind a view (com.ibm.rcp.csiviews.providers.ICSICollectionModel).
 */
package com.ibm.rcp.csiviews.providers;

import com.ibm.csi.types.OutlineEntry;

import java.util.Map;

public interface ICSICollectionModel {

    Map getDataSourceCacheMap();

    OutlineEntry getOutlineEntry();
}
