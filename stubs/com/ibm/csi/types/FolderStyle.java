/*
 * Stand-in for the client's folder display styles (com.ibm.csi.types.FolderStyle).
 */
package com.ibm.csi.types;

public enum FolderStyle {
    SUMMARY, LIST, CALENDAR
}
