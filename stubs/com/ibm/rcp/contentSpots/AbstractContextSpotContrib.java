/*
 * Stand-in for the client's content spot contribution (com.ibm.rcp.contentSpots): a control that a
 * view creates in one of its spots, then loads with the view's context.
 */
package com.ibm.rcp.contentSpots;

import java.util.Map;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public abstract class AbstractContextSpotContrib {

    public abstract Control createControl(Composite parent);

    public abstract void load(Map context);

    public abstract void save(Map context);
}
