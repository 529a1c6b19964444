/*
 * Stand-in for a widget that the client's style service styles (com.ibm.rcp.swt.swidgets.StyledWidget).
 */
package com.ibm.rcp.swt.swidgets;

public interface StyledWidget {

    StyledElement[] getStyledElements();

    void setNative(boolean isNative);
}
