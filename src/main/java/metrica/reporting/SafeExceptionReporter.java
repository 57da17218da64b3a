/*
 * Passes a message and a throwable to an ExceptionProcessor built from the context and a
 * crashes-directory provider.
 */
package metrica.reporting;

import android.content.Context;

import com.yandex.metrica.rtm.client.ExceptionProcessor;

public class SafeExceptionReporter implements ExceptionReporter {
    private final ExceptionProcessor processor;

    public SafeExceptionReporter(ReporterDependencies reporterDependencies, Context context) {
        this(new ExceptionProcessor(context, new CrashesDirectoryProviderImpl(reporterDependencies)));
    }

    SafeExceptionReporter(ExceptionProcessor processor) {
        this.processor = processor;
    }

    @Override
    public void reportException(String message, Throwable throwable) {
        // Any Throwable raised while processing is caught and ignored, so reporting one exception
        // never raises a new one to the caller.
        try {
            processor.onException(message, throwable);
        } catch (Throwable th) {
        }
    }
}
