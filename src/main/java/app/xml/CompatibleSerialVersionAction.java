/*
 * Reads the system property that selects QName's compatible serial version, so that it can be run
 * through doPrivileged.
 */
package app.xml;

import java.security.PrivilegedAction;

class CompatibleSerialVersionAction implements PrivilegedAction {
    @Override
    public Object run() {
        return System.getProperty("org.apache.xml.namespace.QName.useCompatibleSerialVersionUID");
    }
}
