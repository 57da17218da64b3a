/*
 * Holds an HMAC algorithm choice together with its key bytes and salt.
 */
package com.valnovel.app.private_.model.keys;

public class SignatureKeyModel {

    public enum SignatureAlgorithmType {
        hmacSha1,
        hmacSha256
    }

    private SignatureAlgorithmType algorithm;
    private byte[] salt;
    private byte[] key;
    private byte[] sessionKey;

    public SignatureKeyModel(SignatureAlgorithmType algorithm, byte[] key, byte[] salt) {
        this.salt = salt;
        this.algorithm = algorithm;
        this.key = key;
        // The session key starts as the same array object as key, so a change to the contents of
        // one shows in the other.
        this.sessionKey = key;
    }

    public SignatureKeyModel(SignatureAlgorithmType algorithm, byte[] key) {
        // Uses an empty salt, so this constructor never leaves salt null.
        this(algorithm, key, new byte[0]);
    }

    public SignatureAlgorithmType getAlgorithm() {
        return algorithm;
    }

    /**
     * Getters return the stored arrays directly without copying.
     */
    public byte[] getKey() {
        return key;
    }

    public byte[] getSalt() {
        return salt;
    }

    public byte[] getSessionKey() {
        return sessionKey;
    }
}
