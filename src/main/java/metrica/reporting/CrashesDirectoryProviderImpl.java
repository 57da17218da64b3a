/*
 * Implements the metrica RTM client's CrashesDirectoryProvider; SafeDataReporter and
 * SafeExceptionReporter each build one from their ReporterDependencies.
 */
package metrica.reporting;

import com.yandex.metrica.rtm.client.CrashesDirectoryProvider;

public class CrashesDirectoryProviderImpl implements CrashesDirectoryProvider {
    public CrashesDirectoryProviderImpl(ReporterDependencies reporterDependencies) {
    }
}
