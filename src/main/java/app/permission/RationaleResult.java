package app.permission;

/**
 * Permission outcomes: either a rationale is needed or access is denied.
 */
public enum RationaleResult {
    NEEDS_RATIONALE,
    DENIED
}
