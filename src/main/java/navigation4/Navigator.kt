/*
 * Wraps a Cicerone instance so callers can request navigation, error handling, dialogs, messages
 * and URL opening without touching fragments. Each call becomes either a standard Cicerone router
 * operation or a custom command posted through the router. Commands take effect through the
 * navigator set with attachNavigator.
 */
package navigation4

import android.content.DialogInterface
import app.bundle.BundledFragmentArgs
import app.bundle.FragmentRoute
import com.github.terrakok.cicerone.Back
import app.command.HandleErrorCommand
import app.command.OpenScreenCommand
import app.command.OpenUrlCommand
import app.command.ShowAlertDialogCommand
import app.command.ShowMessageCommand
import com.github.terrakok.cicerone.Screen
import app.navigation7.DialogNavigator
import app.notification2.UiText
import app.resources2.CommandDispatcher
import app.resources2.ThemeRes
import com.github.terrakok.cicerone.Cicerone
import com.beldevia.datacore.errorhandling.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class Navigator {

    /**
     * Created on first use, one per Navigator instance; router.router is the CommandDispatcher
     * passed in here, and every method below goes through it.
     */
    private val router by lazy { Cicerone.create(CommandDispatcher()) }

    open fun postError(error: Throwable, handleAuthenticationError: Boolean = true) {
        router.router.post(HandleErrorCommand(error, handleAuthenticationError))
    }

    open fun postErrorOnMain(error: Throwable, handleAuthenticationError: Boolean = true) {
        // GlobalScope with the Main dispatcher moves postError onto the main thread from any
        // caller thread; the coroutine is not tied to any screen. Because postError is open, an
        // override handles this path too.
        GlobalScope.launch(Dispatchers.Main) {
            postError(error, handleAuthenticationError)
        }
    }


    /**
     * setFlowScreen, presentScreen and setScreen all call navigateTo, so they push a screen onto
     * the chain in the same way.
     */
    open fun setFlowScreen(screen: BundledFragmentArgs) {
        router.router.navigateTo(screen)
    }

    open fun goBack() {
        router.router.post(Back())
    }

    open fun presentScreen(screen: Screen) {
        router.router.navigateTo(screen)
    }

    open fun setScreen(screen: Screen) {
        router.router.navigateTo(screen)
    }

    /**
     * exit() leaves only the current screen; it does not clear the chain.
     */
    open fun resetNavigation() {
        router.router.exit()
    }

    open fun removeScreen(screen: Screen) {
        // backTo returns to the given screen and drops the screens above it; the given screen
        // itself stays.
        router.router.backTo(screen)
    }

    open fun replaceAllScreens(vararg screens: Screen) {
        router.router.newRootChain(*screens)
    }

    open fun replaceScreen(screen: Screen) {
        router.router.replaceScreen(screen)
    }

    open fun showAlertDialog(
        title: UiText? = null,
        message: UiText? = null,
        positiveText: UiText? = null,
        negativeText: UiText? = null,
        neutralText: UiText? = null,
        positiveAction: ((DialogInterface, Int) -> Unit)? = null,
        negativeAction: ((DialogInterface, Int) -> Unit)? = null,
        neutralAction: ((DialogInterface, Int) -> Unit)? = null,
        onDismiss: ((DialogInterface) -> Unit)? = null,
        onCancel: ((DialogInterface) -> Unit)? = null,
        handleAuthError: Boolean = true,
    ) {
        router.router.post(
            ShowAlertDialogCommand(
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
        )
    }

    open fun showOverlayScreen(screen: FragmentRoute) {
        router.router.post(OpenScreenCommand(screen))
    }

    /**
     * Shows only a positive button, whose action runs retryAction first and then dismisses the
     * dialog; the title and message come from the exception.
     */
    open fun showRetryDialog(
        exception: ApiException,
        retryAction: () -> Unit
    ) {
        showAlertDialog(
            title = exception.titleContainer,
            message = exception.messageContainer,
            positiveText = UiText.ResIdText(ThemeRes.themeDialog),
            positiveAction = { dialog, _ ->
                retryAction.invoke()
                dialog.dismiss()
            }
        )
    }

    open fun showMessage(text: UiText) {
        router.router.post(ShowMessageCommand(text))
    }

    open fun openUrl(url: String) {
        router.router.post(OpenUrlCommand(url))
    }

    /**
     * Pair with attachNavigator: detach when the host that supplied the navigator goes away.
     */
    fun releaseNavigation() {
        router.getNavigatorHolder().removeNavigator()
    }

    fun attachNavigator(navigator: DialogNavigator) {
        router.getNavigatorHolder().setNavigator(navigator)
    }
}
