package i18n;

import mA.b_2;

/**
 * Messages for the bridge module.
 *
 */
public abstract class ResourceMessages {

    /**
     * The localizable support for the messages operation.
     */
    protected static b_2 messages =
        new b_2("org.apache.batik.bridge.resources.Messages",
                ResourceMessages.class.getClassLoader());

    /**
     * Returns a message formatted with the given arguments.
     *
     * @param key The message key.
     * @param args The message parameters.
     */
    public static String format(String key, Object[] args) {

        // The bundle name and class loader are fixed once at class load, and every call shares
        // this one instance.
        return messages.a(key, args);
    }
}
