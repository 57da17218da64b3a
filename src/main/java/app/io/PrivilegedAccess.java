/*
 * Static helpers that each run one small action class through AccessController.doPrivileged and
 * cast the Object result back to its real type: Boolean, ClassLoader, FileInputStream, InputStream
 * or String. Callers must pass inputs the matching action accepts.
 */
package app.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.security.AccessController;
import java.security.PrivilegedActionException;

abstract class PrivilegedAccess {

    static boolean fileExists(File file) {
        return ((Boolean) AccessController.doPrivileged(new FileExistsAction(file)));
    }

    static ClassLoader getClassLoader() {
        return ((ClassLoader) AccessController.doPrivileged(new ClassLoaderAction()));
    }

    static FileInputStream openFileStream(File file) throws FileNotFoundException {
        FileInputStream inputStream = null;
        try {
            inputStream = (FileInputStream) (AccessController
                    .doPrivileged(new FileStreamAction(file)));
        } catch (PrivilegedActionException ae) {
            // doPrivileged wraps the checked exception thrown by FileStreamAction.run. Unwrapping
            // it restores the FileNotFoundException this method declares, and the cast holds
            // because run throws no other checked type.
            throw ((FileNotFoundException) ae.getException());
        }
        return inputStream;
    }

    static InputStream getResourceStream(ClassLoader classLoader, String resourceName) {
        return ((InputStream) AccessController.doPrivileged(new ResourceStreamAction(classLoader, resourceName)));
    }

    static String getSystemProperty(String property) {
        return ((String) AccessController.doPrivileged(new SystemPropertyAction(property)));
    }
}
