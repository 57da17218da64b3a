/*
 * Contract for anything that can supply a user agent string.
 */
package app.state3;

public interface UserAgentProvider {
    String getUserAgent();
}
