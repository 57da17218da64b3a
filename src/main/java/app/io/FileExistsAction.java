/*
 * Runs File.exists as a PrivilegedAction for AccessController.doPrivileged. run returns the answer
 * boxed as a Boolean.
 */
package app.io;

import java.io.File;
import java.security.PrivilegedAction;

class FileExistsAction implements PrivilegedAction {

    private final File file;

    FileExistsAction(File file) {
        this.file = file;
    }

    @Override
    public Object run() {
        if (file.exists()) {
            return Boolean.TRUE;
        } else {
            return Boolean.FALSE;
        }
    }
}
