package com.ibm.workplace.ui.sidetask.views.internal;

import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Role: This class is designed to provide access to the resource bundle for messages used in the scope of 
 * this bundles work. This allows for easy internationalization support of messages.
 *
 */
public class SideTaskMessages
{
    /**
     * Constant: PKG
     * Comments: String representation of the package this class is contained in
     */
    private static final String PKG = SideTaskMessages.class.getPackage().getName();
    /**
     * Constant: CLAZZ_NAME
     * Comments: String representation of this class's name
     */
    private static final String CLAZZ_NAME = SideTaskMessages.class.getName();
    /**
     * Constant: BUNDLE_NAME
     * Comments:The name of the localizable properties file
     */
    private static final String BUNDLE_NAME = PKG + "." + "internal";
    /**
     * Attribute: resourceBundle
     * Comments:The resource bundle access to the localizable properties file
     */
    private static ResourceBundle resourceBundle = null;
    /**
     * Attribute: LOGGER
     * Comments:The Logger for this Class
     */
    private static final Logger LOGGER = Logger.getLogger(CLAZZ_NAME);

    /**
     * No-op constructor.
     * 
     */
    private SideTaskMessages()
    {

    }

    /**
     * Method: getString
     * Input:  key - The key for the message to retrieve
     * Output: String - The requested message
     * Comments: This method is used to retrieve messages from the properties file based on the key requested.
     * @param key: for the message
     * @return the message
     */
    public static String getString(String key)
    {
        // Never returns null for a found key: on a missing bundle or a missing key the key itself
        // comes back, so the UI still shows some text.
        String result = null;
        try
        {
            ResourceBundle bundle = getResourceBundle();
            if (bundle != null)
            {
                result = bundle.getString(key);
            }
            else
            {
                result = key;
            }

        } // end try
        catch (MissingResourceException e)
        {
            // The level check skips building the log record when WARNING output is off.
            if (LOGGER.isLoggable(Level.WARNING))
            {
                LOGGER.logp(Level.WARNING, CLAZZ_NAME, "getString", "Invalid Key", key);
            }
            result = key;
        }

        return result;
    } // end getString()

    /**
     * Method: getResourceBundle
     * Input:  none
     * Output: ResourceBundle If unable to load it returns null
     * Comments: This method returns the resouce bundle containing the locatizable messages.
     * @return The requested resource bundle
     */
    private static ResourceBundle getResourceBundle()
    {
        // Loaded on first use and kept. A failed load leaves the field null, so every later call
        // tries getBundle again and logs again.
        if (resourceBundle == null)
        {
            try
            {
                // The base name is the package name plus ".internal", e.g.
                // "com.ibm.workplace.ui.sidetask.views.internal.internal".
                resourceBundle = ResourceBundle.getBundle(BUNDLE_NAME);
            }
            catch (MissingResourceException e)
            {
                if (LOGGER.isLoggable(Level.WARNING))
                {
                    LOGGER.logp(Level.WARNING, CLAZZ_NAME, "getResourceBundle", "Unable to load bundle", BUNDLE_NAME);
                }
                resourceBundle = null;
            }
        }
        return resourceBundle;
    }// end getResourceBundle()
} // end SideTaskMessages
