/*
 * Opens a FileInputStream on the stored file and wraps it with the Sentry instrumented stream
 * factory, inside a PrivilegedExceptionAction. A missing file makes run throw
 * FileNotFoundException.
 */
package app.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.security.PrivilegedExceptionAction;

class FileStreamAction implements PrivilegedExceptionAction {

    private final File file;

    FileStreamAction(File file) {
        this.file = file;
    }

    @Override
    public Object run() throws FileNotFoundException {
        return io.sentry.instrumentation.file.SentryFileInputStream.Factory.create(new FileInputStream(this.file), this.file);
    }
}
