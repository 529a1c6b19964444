/*
 * Stand-in for the client's view utilities.
 */
package com.ibm.rcp.csiviews.util;

public class UtilHelper {

    /** The URL without its "?..." part. */
    public static String getProtocolFrameset(String url) {
        int query = url.indexOf('?');
        return (query < 0) ? url : url.substring(0, query);
    }

    public static String buildString(String[] parts) {
        return String.join("", parts);
    }
}
