package com.ibm.workplace.ui.sidetask.contrib;

import com.ibm.rcp.swt.swidgets.StyleService;
import com.ibm.rcp.swt.swidgets.StyledElement;
import com.ibm.rcp.swt.swidgets.StyledWidget;
import com.ibm.workplace.ui.widgets.skins.DefaultStyledElement;
import com.ibm.workplace.ui.widgets.skins.StyledSkin;

import java.util.Map;

import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * Composite styled through StyleService as element "sidetask", with a child element "sidetasktext"
 * whose font it keeps.
 */
public class SideTaskSkin extends Composite implements StyledWidget, StyledSkin
{

   public static final String SIDETASK = "sidetask"; //$NON-NLS-1$
   public static final String SIDETASK_TEXT = "sidetasktext"; //$NON-NLS-1$
   
   

   private Font _font_sidetask_text = null;
   public boolean _isNative = false;

   /**
    * Stays null until the first isHighContrast call. The value is then cached, so later
    * high-contrast changes are not seen.
    */
   public Boolean _highContrast = null;
   
   public SideTaskSkin(Composite parent, int style)
   {
      super( parent, style );

      // style the skin
      StyleService styleService = (StyleService)getDisplay().getData(StyleService.class.getName());
      // If no StyleService is registered on the display, the skin is left unstyled.
      if ( styleService != null )
      {
         styleService.style( this, false, true );
      }
   }

   public void dispose()
   {
      super.dispose();

    }
   
   /* (non-Javadoc)
    * @see com.ibm.rcp.swt.swidgets.StyledWidget#getStyledElements()
    */
   public StyledElement[] getStyledElements()
   {
      String elementClass = DefaultStyledElement.getElementClassFromWidget(this);
      String elementId = DefaultStyledElement.getElementIdFromWidget(this);
      
      // "sidetask" is the root element with no parent, and "sidetasktext" is its child. setStyles
      // relies on this parent/child pairing to find the text element.
      DefaultStyledElement mainElement = new DefaultStyledElement( SIDETASK, null, // no parent element
         null,
         "normal",
         elementId, this, this );
      DefaultStyledElement textElement = new DefaultStyledElement( mainElement,  SIDETASK_TEXT, null,
         elementClass, "normal",
         elementId, this, this );


      return new StyledElement[] { mainElement, textElement };
   }
   
   /**
    * @param isNative The isNative to set.
    */
   public void setNative(boolean isNative){
     _isNative = isNative;
   }
   
   /**
    * @return Returns the isNative.
    */
   public boolean isNative(){
   	return _isNative;
   }
   
   /* (non-Javadoc)
    * @see com.ibm.workplace.ui.widgets.skins.StyledSkin#setStyles(com.ibm.rcp.swt.swidgets.StyledElement,
    *      java.util.Map)
    */
   public void setStyles(StyledElement styledElem, Map properties)
   {
      if ( properties != null )
      {
         Font f = (Font)properties.get("FONT_PROPERTY"); //$NON-NLS-1$

         // Only the "sidetasktext" element under "sidetask" stores the font; the root "sidetask"
         // has no parent element. A map with no font entry sets it to null.
         if (styledElem.getParentElement() != null &&
           styledElem.getParentElement().getElementName().equals(SideTaskSkin.SIDETASK) &&
           styledElem.getElementName() != null &&
           styledElem.getElementName().equals( SideTaskSkin.SIDETASK_TEXT))
         {
            _font_sidetask_text = f;
         }

       }
   }

   
   /**
    * Returns the font last stored for "sidetasktext", or null before setStyles has supplied one.
    */
   public Font get_font_sidetask_text()
   {
      return _font_sidetask_text;
   }
   
   public boolean isHighContrast(){
   	// Display.getCurrent() is null off the UI thread, so the first call must come from the UI
   	// thread.
   	if (_highContrast == null)
   		_highContrast = new Boolean(Display.getCurrent().getHighContrast());
   		
   	return _highContrast.booleanValue();
   }
   
   /** 
    * Returns true if white background theme (based on Notes theme) is in use
    * @return boolean - true if white background theme is in use
    */
   public boolean usingNotesTheme(){
   	// The Notes theme applies only when neither high contrast nor the native look is active.
   	if (isHighContrast() || isNative())
   		return false;
   	else
   		return true;
   }
}
