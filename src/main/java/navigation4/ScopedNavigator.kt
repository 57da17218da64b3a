/*
 * Forwards this scope's error and dialog requests to a parent navigator. postErrorOnMain and
 * showRetryDialog reach the parent too, because they call the overridden methods. Every other
 * inherited call uses this instance's own router. Those calls apply only through a navigator
 * attached to this instance.
 */
package navigation4

import android.content.DialogInterface
import com.github.terrakok.cicerone.Screen
import app.notification2.UiText

/**
 * Navigator of a named scope; errors, dialogs and [setScopedScreen] are
 * delegated to the parent navigator.
 */
class ScopedNavigator(
    private val parentNavigator: Navigator,
    private val scopeName: String
) : Navigator() {

    override fun postError(error: Throwable, handleAuthenticationError: Boolean) {
        parentNavigator.postError(error, handleAuthenticationError)
    }

    /**
     * Default argument values come from the base declaration, since an override cannot restate
     * them.
     */
    override fun showAlertDialog(
        title: UiText?,
        message: UiText?,
        positiveText: UiText?,
        negativeText: UiText?,
        neutralText: UiText?,
        positiveAction: ((DialogInterface, Int) -> Unit)?,
        negativeAction: ((DialogInterface, Int) -> Unit)?,
        neutralAction: ((DialogInterface, Int) -> Unit)?,
        onDismiss: ((DialogInterface) -> Unit)?,
        onCancel: ((DialogInterface) -> Unit)?,
        handleAuthError: Boolean,
    ) {
        parentNavigator.showAlertDialog(
            title,
            message,
            positiveText,
            negativeText,
            neutralText,
            positiveAction,
            negativeAction,
            neutralAction,
            onDismiss,
            onCancel,
            handleAuthError
        )
    }

    /**
     * Goes through the parent's setScreen, so an override of setScreen in the parent applies here.
     */
    fun setScopedScreen(screen: Screen) {
        parentNavigator.setScreen(screen)
    }
}
