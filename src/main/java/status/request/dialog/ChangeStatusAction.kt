package status.request.dialog

/**
 * Actions this dialog posts to the shared view model; both are singletons.
 */
sealed class ChangeStatusAction {
    object SubmitAction:ChangeStatusAction()
    object ConfirmAction:ChangeStatusAction()
}
