/*
 * Holds an API key id and a token set once in the constructor; with no setters, neither changes
 * afterwards.
 */
package com.valnovel.app.private_.network;

public class ServiceCredentials {
    private String apiKeyId;
    private String token;

    public ServiceCredentials(String apiKeyId, String token) {
        this.apiKeyId = apiKeyId;
        this.token = token;
    }

    public String getApiKeyId() { return apiKeyId; }

    public String getToken() {
        return token;
    }
}
