/*
 * Checks what the plug-in's early startup puts in the shared registry: one footer content spot and
 * one shelf view, both contributed by the plug-in's bundle. After the bundle stops, getDefault is
 * null, and startup on a new instance adds no second contribution of either kind.
 */
package com.ibm.workplace.ui.sidetask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ibm.workplace.ui.sidetask.plugin.UIPlugin;

import example.SideTaskExample;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.junit.Test;
import org.osgi.framework.Bundle;

public class PluginStartupTest extends HostTestCase {

    private static final String CONTENT_SPOTS = "com.ibm.rcp.contentSpots.extension";
    private static final String SHELF_VIEWS = "com.ibm.rcp.ui.shelfViews";

    @Test
    public void startupAddsFooterSpotAndShelfView() {
        Bundle bundle = UIPlugin.getDefault().getBundle();
        assertEquals("com.ibm.workplace.ui.sidetask", bundle.getSymbolicName());
        assertEquals(Bundle.ACTIVE, bundle.getState());

        IConfigurationElement[] footers = SideTaskExample.getRegistry().getConfigurationElementsFor(CONTENT_SPOTS);
        assertEquals(1, footers.length);
        assertEquals("contentContrib", footers[0].getName());
        assertEquals("com.ibm.workplace.ui.sidetask.contrib.SideTaskFooterContrib", footers[0].getAttribute("class"));
        assertEquals("com.ibm.workplace.ui.sidetask", footers[0].getAttribute("id"));
        assertEquals("SideTaskFooter", footers[0].getAttribute("label"));
        // The afterViewer spot is where FooterTest finds the footer, as the panel's last child.
        assertEquals("com.ibm.rcp.csiviews.viewpart.CSIViewPart.afterViewer", footers[0].getAttribute("spot"));
        assertEquals("98", footers[0].getAttribute("weight"));
        assertEquals("com.ibm.workplace.ui.sidetask", footers[0].getContributor().getName());

        IConfigurationElement[] views = SideTaskExample.getRegistry().getConfigurationElementsFor(SHELF_VIEWS);
        assertEquals(1, views.length);
        assertEquals("com.ibm.workplace.ui.sidetask.views.SideTaskViewPart", views[0].getAttribute("view"));
        assertEquals("com.ibm.workplace.ui.sidetask.views.SideTaskViewPart", views[0].getAttribute("id"));
        assertEquals("com.ibm.workplace.ui.sidetask", views[0].getContributor().getName());
    }

    @Test
    public void stoppedBundleHasNoDefaultAndAddsNothing() throws Exception {
        Bundle bundle = UIPlugin.getDefault().getBundle();
        // Stopping the bundle clears the default instance; the finally block restarts it so later
        // tests see an active plug-in.
        bundle.stop();
        try {
            assertNull(UIPlugin.getDefault());
            new UIPlugin().startup();
            IExtensionRegistry registry = SideTaskExample.getRegistry();
            // Still one of each, so a repeated startup does not duplicate contributions.
            assertEquals(1, registry.getConfigurationElementsFor(CONTENT_SPOTS).length);
            assertEquals(1, registry.getConfigurationElementsFor(SHELF_VIEWS).length);
        } finally {
            bundle.start();
        }
    }
}
