package app.permission;

/**
 * Outcome of a rationale step: canceled or succeeded.
 */
public enum RationaleOutcome {
    CANCELED,
    SUCCESS
}
