/*
 * Reads one system property inside a privileged block. run returns null when the property is
 * unset.
 */
package app.io;

import java.security.PrivilegedAction;

class SystemPropertyAction implements PrivilegedAction {

    private final String propertyName;

    SystemPropertyAction(String propertyName) {
        this.propertyName = propertyName;
    }

    @Override
    public Object run() {
        return System.getProperty(propertyName);
    }
}
