/*
 * Contract that receives a connection-state callback, a call-state listener and four credential
 * strings.
 */
package app.state3;

public interface Tracker {
    void setCallback(ConnectionState callback);
    void setCredentials(String appId, String token, String deviceId, String secret);
    void setListener(CallState listener);

}
