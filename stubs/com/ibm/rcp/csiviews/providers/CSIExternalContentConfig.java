/*
 * Stand-in for the client's external content configuration: the source contributions that the
 * host set for a database frameset.
 */
package com.ibm.rcp.csiviews.providers;

import java.util.HashMap;
import java.util.Map;

public class CSIExternalContentConfig {

    private static final Map<String, Map> CONTRIBUTIONS = new HashMap<String, Map>();

    public static void setSourceContributions(String frameset, Map contributions) {
        CONTRIBUTIONS.put(frameset, contributions);
    }

    public static Map getSourceContributions(String frameset) {
        return CONTRIBUTIONS.get(frameset);
    }
}
