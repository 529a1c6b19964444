/*
 * Plug-in activator that, at early startup, adds two extensions to the Eclipse extension registry
 * from XML built in memory. start and stop set and clear the static shared instance. startup reads
 * that instance's bundle to create the contributor, so it does nothing unless start has run. One
 * fragment registers SideTaskFooterContrib as a content-spot contribution after the CSI view's
 * viewer, and the other registers SideTaskViewPart as a shelf view; each is a complete plugin
 * document passed separately to addContribution.
 */
package com.ibm.workplace.ui.sidetask.plugin;

import com.ibm.rcp.csiviews.earlycontributor.IEarlyContributorStartup;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;

import org.eclipse.core.runtime.ContributorFactoryOSGi;
import org.eclipse.core.runtime.IContributor;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

public class UIPlugin extends AbstractUIPlugin implements IEarlyContributorStartup
{
	/** The shared instance */
	private static UIPlugin plugin;
	
	/**
	 * Shared by both builders; the UTF-8 declared here must match the encoding addContribution
	 * uses to turn the string into bytes.
	 */
	private static String XML_PREAMBLE = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";  //$NON-NLS-1$
	private static String PLUGIN = "<plugin>"; //$NON-NLS-1$
	private static String CLOSE_EXTENSION = "</extension>"; //$NON-NLS-1$
	private static String CLOSE_PLUGIN = "</plugin>"; //$NON-NLS-1$
	/**
	 * The constructor
	 */
	public UIPlugin()
	{}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception
	{
		super.start(context);
		// Set only after super.start returns, so if start throws, getDefault does not hand out
		// this instance.
		plugin = this;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception
	{
		// Cleared before super.stop, so getDefault stops returning the instance while it shuts
		// down.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 * 
	 * @return the shared instance
	 */
	public static UIPlugin getDefault()
	{
		return plugin;
	}
	
	 /**
    * Early startup: registers the footer and side task extensions.
    */
   public void startup()
   {
      // Each null check ends startup silently; nothing is logged or retried.
      if (UIPlugin.getDefault() != null)
      {
         Bundle bundle = UIPlugin.getDefault().getBundle();
         if (bundle != null)
         {
            IContributor iContributor = ContributorFactoryOSGi.createContributor(bundle);
            if (iContributor != null)
            {
               IExtensionRegistry registry = Platform.getExtensionRegistry();
               if (registry != null)
               {
               	// Footer first, then shelf view; the boolean results are ignored, so a failed
               	// first contribution does not stop the second.
               	addContribution(iContributor, registry, buildFooterContribution());
              		addContribution(iContributor, registry, buildSideTaskExtension());
               }
            }
         }
      }
   }
   
   /**
    * Returns what the registry reports for the contribution, or false if encoding fails; persist
    * is false, so the registry does not keep it across sessions and startup must add it again each
    * run.
    */
   private boolean addContribution(IContributor iContributor, IExtensionRegistry registry, String extensionXml) 
   {
   	boolean added = false;
   
   	String encoding = "UTF-8";
   	ByteArrayInputStream inputStream = null;
   
   	try
   	{
   		inputStream = new ByteArrayInputStream(extensionXml.getBytes(encoding));
   	}
   	catch (UnsupportedEncodingException exc)
   	{
   		// inputStream stays null and nothing is added
   	}
   	
   	// An encoding failure leaves inputStream null, so the registry is never called and false is
   	// returned.
   	if(inputStream != null)
   	{
	   	// Add the extension contribution to the extension registry
	   	added = registry.addContribution(inputStream, iContributor, false, null, null, null);
   	}
   	
   	return added;
   }
   

   
   /**
    * Build the extension fragment for sidetask
    */
   private String buildSideTaskExtension()
   {
      StringBuffer xml = new StringBuffer(4096);

      String shelfViewExt = "<extension point=\"com.ibm.rcp.ui.shelfViews\">"; //$NON-NLS-1$
      String sideTask = " <shelfView view=\"com.ibm.workplace.ui.sidetask.views.SideTaskViewPart\"" + //$NON-NLS-1$
                  " id=\"com.ibm.workplace.ui.sidetask.views.SideTaskViewPart\"/>";   //$NON-NLS-1$

      // The append order builds the nesting: preamble, plugin, extension, element, then the
      // closing tags in reverse order.
      xml.append( XML_PREAMBLE  );
      xml.append( PLUGIN );
      xml.append( shelfViewExt );
      
      xml.append( sideTask );
      xml.append( CLOSE_EXTENSION );
      xml.append( CLOSE_PLUGIN );

      return xml.toString();
   }
   
   /**
    * Builds the extension fragment for footer
    */
   private String buildFooterContribution()
   {
      StringBuffer xml = new StringBuffer(4096);

      String sidetaskFooter = "<extension point=\"com.ibm.rcp.contentSpots.extension\">"; //$NON-NLS-1$
      // The class attribute must name SideTaskFooterContrib exactly, because the registry refers
      // to the contribution class only by this string.
      String sidetask = " <contentContrib class=\"com.ibm.workplace.ui.sidetask.contrib.SideTaskFooterContrib\"" + //$NON-NLS-1$
                  " id=\"com.ibm.workplace.ui.sidetask\"" + //$NON-NLS-1$
                  " label=\"SideTaskFooter\"" +  //$NON-NLS-1$
                  " spot=\"com.ibm.rcp.csiviews.viewpart.CSIViewPart.afterViewer\""+ //$NON-NLS-1$
                  " weight=\"98\"/>";   //$NON-NLS-1$

      xml.append( XML_PREAMBLE  );
      xml.append( PLUGIN );
      xml.append( sidetaskFooter );
      
      xml.append( sidetask );

      xml.append( CLOSE_EXTENSION );
      xml.append( CLOSE_PLUGIN );

      return xml.toString();
   }
}
