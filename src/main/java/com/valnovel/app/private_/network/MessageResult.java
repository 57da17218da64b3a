/*
 * Wraps an HTTP response code with its raw body. The constructor parses the body of any failed
 * response into an ErrorMessage. getValue parses a successful body into a type the caller picks,
 * via MessageSerializer.
 */
package com.valnovel.app.private_.network;

/**
 * HTTP/HTTPS response result wrapper
 */
public class MessageResult {
    /**
     * Neither value is an HTTP status: NoConnection uses -1, and isServerUnavailable treats both
     * as unreachable.
     */
    private static final int NO_INTERNET_CODE = 0;
    private static final int NO_CONNECTION_CODE = -1;

    public final int responseCode;

    public String rawValue;

    public ErrorMessage error;

    public MessageResult(int responseCode, String rawValue) {
        this.responseCode = responseCode;
        this.rawValue = rawValue;

        // Only 200 counts as success, so 201 or 204 still gets an error object; a 200 result
        // leaves error null.
        if (isSucceeded())
            return;

        this.error = getErrorMessage();
    }

    public static MessageResult NoConnection() {
        return new MessageResult(NO_CONNECTION_CODE, null);
    }

    private ErrorMessage getErrorMessage() {

        ErrorMessage error;

        if (null == rawValue || rawValue.isEmpty())
            return new ErrorMessage();

        // Parse failures return null instead of throwing, so a body like plain text falls through
        // to an empty ErrorMessage.
        error = MessageSerializer.TryDeserialize(rawValue, ErrorMessage.class);

        if (error != null)
            return error;

        return new ErrorMessage();
    }

    /**
     * Returns null for any non-200 code, a null body, or a body that fails to parse.
     */
    public <T> T getValue(Class<T> classOfT) {
        if (!isSucceeded())
            return null;

        if (rawValue == null)
            return null;
        return MessageSerializer.Deserialize(rawValue, classOfT);
    }

    public boolean isFailed() {
        return !isSucceeded();
    }

    public boolean isNotImplemented() {
        return (responseCode == 501);
    }

    public boolean isServerInternalError() {
        return (responseCode == 500);
    }

    public boolean isServerUnavailable() {
        return (responseCode == NO_CONNECTION_CODE || responseCode == NO_INTERNET_CODE);
    }

    public boolean isSucceeded() {
        return (responseCode == 200);
    }

    public boolean isUnauthorized() {
        return (responseCode == 401);
    }

    public boolean isVersionConflicted() {
        return (responseCode == 409);
    }

}
