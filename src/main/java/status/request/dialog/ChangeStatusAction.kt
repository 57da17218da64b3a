package status.request.dialog

/**
 * What the status change sheet posts to its opener (written: no file held it; the two members are the ones
 * `ChangeStatusRequestDialog` posts).
 */
sealed class ChangeStatusAction {
    /** The sheet was closed from its outside area. */
    object SubmitAction : ChangeStatusAction()

    /** The change was confirmed in the warning. */
    object ConfirmAction : ChangeStatusAction()
}
