package app.io;

public class InitializationError extends Error {

    /**
     * Construct an initialization error with a message.
     */
    public InitializationError(Exception e, String message) {
        super(message);
        // Kept in its own field rather than passed to super, so getCause() does not return it.
        cause = e;
    }

    /**
     * Returns the message, falling back to the message of the wrapped exception.
     */
    @Override
    public String getMessage() {
        String message = super.getMessage();

        // A null message falls back to the wrapped exception's message; if both are null, null is
        // returned.
        if (message == null && cause != null) {
            return cause.getMessage();
        }

        return message;
    }

    /**
     * Container of exception.
     */
    private Exception cause;
}
