/*
 * Stand-in for the client's viewer helper: a folder style by its name, in any case.
 */
package com.ibm.rcp.csiviews.util;

import com.ibm.csi.types.FolderStyle;

public class CSIViewerHelper {

    /** The style of that name; the default style (SUMMARY) for null or an unknown name. */
    public static FolderStyle getStyleByName(String name) {
        for (FolderStyle style : FolderStyle.values()) {
            if (style.name().equalsIgnoreCase(name)) {
                return style;
            }
        }
        return FolderStyle.SUMMARY;
    }
}
