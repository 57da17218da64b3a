/*
 * Forwards data bundles to an EventToReporterProxy, which it assembles from a crashes-directory
 * provider, a context, an executor and a default-values provider.
 */
package metrica.reporting;

import android.content.Context;
import android.os.Bundle;

import com.yandex.metrica.rtm.service.EventToReporterProxy;

import java.util.concurrent.Executor;

public class SafeDataReporter implements DataReporter {
    private final EventToReporterProxy proxy;

    public SafeDataReporter(ReporterDependencies reporterDependencies, Context context, Executor executor, ServiceDependencies serviceDependencies) {
        this(new EventToReporterProxy(new CrashesDirectoryProviderImpl(reporterDependencies), context, executor, new DefaultValuesProviderImpl(serviceDependencies)));
    }

    /**
     * Package-private constructor that takes a ready proxy; the public constructor delegates here.
     */
    SafeDataReporter(EventToReporterProxy eventToReporterProxy) {
        this.proxy = eventToReporterProxy;
    }

    @Override
    public void reportData(Bundle data) {
        // Any Throwable from the proxy, errors included, is caught and dropped, so reportData
        // never throws to its caller.
        try {
            proxy.reportData(data);
        } catch (Throwable th) {
        }
    }
}
