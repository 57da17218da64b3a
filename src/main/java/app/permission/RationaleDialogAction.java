package app.permission;

/**
 * The two choices a rationale dialog reports: cancel or the main action.
 */
public enum RationaleDialogAction {
    CANCEL,
    ACTION
}
