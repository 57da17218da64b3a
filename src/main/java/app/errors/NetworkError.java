/*
 * Broad failure categories for network calls, including timeout and unknown.
 */
package app.errors;

public enum NetworkError {
    NO_INTERNET,
    API_ERROR,
    UNKNOWN,
    TIMEOUT;
}
