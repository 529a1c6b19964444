package com.ibm.workplace.ui.sidetask.widgets;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

/**
 * Widget definition for a composite that holds the footer of a client task
 * composite. Since the "show" and "hide" methods for a composite actually do
 * nothing, this widget has those methods that overried them to update the
 * layout data such that the composite appears/disappears.
 */
public class TaskFooterComposite extends Composite
{

    // Flag representing if this widget is visible
    private boolean _visible = false;

    /**
     * Constructor
     * 
     * @param parent
     *            the parent composite
     * @param style
     *            the SWT style bits
     */
    public TaskFooterComposite(Composite parent, int style)
    {
        // _visible starts false, so the footer is created collapsed to zero height until show() is
        // called.
        super(parent, style);

        // Update the widgets initial Layout Data
        updateLayoutData();
    }

    /**
     * Update this widget's LayoutData
     */
    public void updateLayoutData()
    {
        // update the layout data
        Object tempData = this.getLayoutData();
        GridData layoutData = null;
        // Existing GridData is reused so its other settings survive. Any other layout data type is
        // replaced by a fresh GridData.
        if ((tempData != null) && (tempData instanceof GridData))
        {
            // use the existing gride data
            layoutData = (GridData) tempData;
        }
        else
        {
            // create the grid data if it doesn't yet exist
            layoutData = new GridData(SWT.FILL, 0, true, false, 1, 1);
        }

        // update the grid data visibility
        if (!_visible)
        {
            // Without this, the row could still take leftover vertical space while hidden.
            layoutData.grabExcessVerticalSpace = false;
            // A height hint of 0 collapses the row, which is how hiding works here.
            layoutData.heightHint = 0;
        }
        else
        {
            // SWT.DEFAULT restores the preferred height. grabExcessVerticalSpace stays false after
            // any earlier hide.
            layoutData.heightHint = SWT.DEFAULT;
        }

        // set the layout data
        this.setLayoutData(layoutData);
    }

    /**
     * Hides the footer
     */
    public void hide()
    {
        // setShown lays out the grandparent, so this composite must sit at least two levels deep.
        // layout(true) discards cached sizes so the new height hint takes effect.
        setShown(false);
    }

    /**
     * show the footer
     */
    public void show()
    {
        setShown(true);
    }

    /**
     * Sets the visiblity of this widget and its layout data
     * 
     * @param shown
     */
    private void setShown(boolean shown)
    {
        // set the visibility of this widget
        this._visible = shown;

        // udate the layout data
        updateLayoutData();

        // relayout the parent
        this.getParent().getParent().layout(true);
    }
}
