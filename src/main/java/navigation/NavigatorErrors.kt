package navigation

import navigation4.Navigator

/*
 * The error helpers of navigation4 (see navigation4/NavigatorErrors.kt) under the package part of the
 * screens imports them from.
 */

fun Navigator.postError(exception: Throwable, handleAuthenticationError: Boolean = true) =
    postError(error = exception, handleAuthenticationError = handleAuthenticationError)

fun Navigator.postErrorOnMain(exception: Throwable, handleAuthenticationError: Boolean = true) =
    postErrorOnMain(error = exception, handleAuthenticationError = handleAuthenticationError)

fun Navigator.showError(throwable: Throwable, handleAuthenticationError: Boolean = true) =
    postError(error = throwable, handleAuthenticationError = handleAuthenticationError)

fun Navigator.handleError(throwable: Throwable) = postError(error = throwable)
