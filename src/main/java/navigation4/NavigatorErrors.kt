package navigation4

/*
 * Error helpers of [Navigator] as the screens import them. Each hands the error to the navigator's error
 * handling (HandleErrorCommand: an error dialog, or the sign-in flow for an authorization error), as
 * Navigator.postError does.
 */

fun Navigator.postError(exception: Throwable, handleAuthenticationError: Boolean = true) =
    postError(error = exception, handleAuthenticationError = handleAuthenticationError)

fun Navigator.postErrorOnMain(exception: Throwable, handleAuthenticationError: Boolean = true) =
    postErrorOnMain(error = exception, handleAuthenticationError = handleAuthenticationError)

fun Navigator.showError(throwable: Throwable, handleAuthenticationError: Boolean = true) =
    postError(error = throwable, handleAuthenticationError = handleAuthenticationError)

fun Navigator.handleError(throwable: Throwable) = postError(error = throwable)
