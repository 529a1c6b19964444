/*
 * Stand-in for the client's document store key: names the database by its URL without "?...".
 */
package com.ibm.csi.keys;

public class DocumentStoreKey implements IDocumentStoreKey {

    private final String _url;

    public DocumentStoreKey(String url) {
        _url = url;
    }

    public String getUrl() {
        return _url;
    }
}
