/*
 * Formats localized messages from a resource bundle loaded once per class.
 */
package app.svg.messages;

import i18n.ResourceBundleLoader;

public abstract class BatikMessages {
	/**
	 * Created at class init with this class's own loader, and shared by all callers.
	 */
	static protected ResourceBundleLoader bundle = new ResourceBundleLoader
	    ("org.apache.batik.anim.resources.Messages", BatikMessages.class.getClassLoader());

    public static String formatMessage(String key, Object[] args)
    {
	    // Passes the key and arguments to the bundle unchanged.
	    return bundle.formatMessage(key, args);
    }
}
