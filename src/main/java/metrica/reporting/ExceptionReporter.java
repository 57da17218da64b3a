/*
 * Contract for reporting a throwable together with a message.
 */
package metrica.reporting;

public interface ExceptionReporter {
    void reportException(String message, Throwable throwable);
}
