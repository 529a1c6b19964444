/*
 * Stand-in for the client's data service helper: the document store key of a database URL, as
 * last updated from the data service.
 */
package com.ibm.rcp.csiviews.util;

import com.ibm.csi.DataService;
import com.ibm.csi.keys.IDocumentStoreKey;

import java.util.HashMap;
import java.util.Map;

public class CSIDelegateUtil {

    private static final Map<String, IDocumentStoreKey> KEYS = new HashMap<String, IDocumentStoreKey>();

    public static void updateDocumentStoreKey(String url) {
        KEYS.put(UtilHelper.getProtocolFrameset(url), DataService.getDefault().getStoreKey(url));
    }

    public static IDocumentStoreKey getDocumentStoreKey(String url) {
        return KEYS.get(UtilHelper.getProtocolFrameset(url));
    }
}
