/*
 * Implements the RTM client IServiceReporter; DataSenderReporter wraps it inside its DataSender.
 */
package metrica.reporting;

import com.yandex.metrica.rtm.client.IServiceReporter;

public class ServiceReporterImpl implements IServiceReporter {
    public ServiceReporterImpl(ReporterConfig reporterConfig) {
    }
}
