/*
 * Opens a named resource stream in a privileged block. A null loader falls back to the system
 * class loader, and either path returns null when the resource is absent.
 */
package app.io;

import java.security.PrivilegedAction;

class ResourceStreamAction implements PrivilegedAction {

    private final ClassLoader loader;
    private final String resourceName;

    ResourceStreamAction(ClassLoader loader, String resourceName) {
        this.loader = loader;
        this.resourceName = resourceName;
    }

    @Override
    public Object run() {
        if (loader == null) {
            return ClassLoader.getSystemResourceAsStream(resourceName);
        } else {
            return loader.getResourceAsStream(resourceName);
        }
    }
}
