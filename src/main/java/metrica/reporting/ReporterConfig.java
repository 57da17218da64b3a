/*
 * Interface with no methods, passed into ServiceReporterImpl when a DataSenderReporter is built.
 */
package metrica.reporting;

public interface ReporterConfig {
}
