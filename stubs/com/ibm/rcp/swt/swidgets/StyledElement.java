/*
 * Stand-in for an element of the client's style sheets (com.ibm.rcp.swt.swidgets.StyledElement).
 */
package com.ibm.rcp.swt.swidgets;

public interface StyledElement {

    String getElementName();

    StyledElement getParentElement();
}
