package com.ibm.workplace.ui.sidetask.contrib;

import com.ibm.rcp.contentSpots.AbstractContextSpotContrib;
import com.ibm.rcp.swt.swidgets.StyleService;
import com.ibm.workplace.ui.sidetask.views.SideTaskViewPart;
import com.ibm.workplace.ui.sidetask.widgets.SideTaskFooter;
import com.ibm.workplace.ui.sidetask.widgets.TaskFooterComposite;

import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class SideTaskFooterContrib extends AbstractContextSpotContrib {
	private final static String CLAZZ_NAME = SideTaskFooterContrib.class.getName();
	// Context key of the view part
	private final String VIEWPART = "viewPart"; //$NON-NLS-1$

	private SideTaskViewPart _sideTaskViewPart;

	private  TaskFooterComposite _wrapper   = null;
	private  SideTaskFooter _widget  = null;


	/**
	 * createControl must have run first, because _widget and _wrapper are used without checks. A
	 * context with no SideTaskViewPart under "viewPart" leaves the footer unchanged.
	 */
	public void load(Map map) {
		Object obj = map.get(VIEWPART);
		if (obj instanceof SideTaskViewPart) {
			_sideTaskViewPart = (SideTaskViewPart)obj;

			styleFooter();
			_widget.setUrl(_sideTaskViewPart.getURL());
			_wrapper.show();
		}
	}


	public void save(Map data) {
		// Nothing to do.
	}

	/**
	 * Implementation of the Control interface allowing the contribution to show a
	 * Control in the ViewPart instead of a ToolBar.
	 *
	 * @return Control
	 */
	public Control createControl(Composite parent) {
		// Each call replaces the earlier footer and disposes the old wrapper, so only one stays
		// alive.
		if (_wrapper != null && !_wrapper.isDisposed())
			_wrapper.dispose();

      _wrapper = new TaskFooterComposite(parent, SWT.NONE);
      _wrapper.setLayout(new FillLayout());
      _widget = new SideTaskFooter(_wrapper, SWT.NONE );

		return _wrapper;
	}

	 /**
    * Restyle the footer - the style may have changed.
    */
   private void styleFooter() {

      // style the footer if necessary
      StyleService styleService = (StyleService)_widget.getDisplay().getData(StyleService.class.getName());
      // If no StyleService is registered on the display, the footer keeps default styling.
      if ( styleService != null )
         styleService.style( _widget, false, true );

   }


   public TaskFooterComposite getWrapper() {
      return _wrapper;
   }

   public SideTaskFooter getWidget() {
      return _widget;
   }

}
