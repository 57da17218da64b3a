/*
 * Extends Cicerone's AppNavigator with the app's own commands: dialog screens and messages go to
 * the DialogHost, errors are turned into standard BackTo and Replace commands, and alert dialogs
 * are built here and handed to the host. Both constructors store the same two fields. openUrl and
 * forward send new commands back through applyCommand, so a subclass that overrides applyCommand
 * also sees those follow-up commands.
 */
package app.navigation7

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.command.FinishActivityCommand
import app.command.HandleErrorCommand
import app.command.OpenScreenCommand
import app.command.OpenUrlCommand
import app.command.ShowAlertDialogCommand
import app.command.ShowMessageCommand
import app.notification2.UiText
import app.resources2.DialogHost
import app.resources2.StyleRes
import app.resources2.ThemeRes
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import timber.log.Timber

/**
 * Handles dialog, message, error, URL and finish commands through a DialogHost or the activity.
 * Every other command type goes to the superclass through super.applyCommand.
 */
open class DialogNavigator : AppNavigator {

    /**
     * Passes an explicit FragmentManager to AppNavigator, which ScopedNavigator relies on.
     */
    constructor(
        activity: FragmentActivity,
        fragmentManager: FragmentManager,
        navContainer: DialogHost,
        containerId: Int
    ) : super(activity, containerId, fragmentManager) {
        this.navContainer = navContainer
        context = activity
    }

    /**
     * Lets AppNavigator choose its default FragmentManager for the activity.
     */
    constructor(
        activity: FragmentActivity,
        navContainer: DialogHost,
        containerId: Int
    ) : super(activity, containerId) {
        this.navContainer = navContainer
        context = activity
    }

    private val navContainer: DialogHost
    /**
     * Always the activity given to the constructor; used to resolve texts, start intents and
     * finish.
     */
    private val context: Context

    /**
     * onDismiss is optional; when it is null, dismissing the dialog does nothing extra.
     */
    private fun callOnDismiss(command: ShowAlertDialogCommand, dialog: DialogInterface) {
        command.onDismiss?.invoke(dialog)
    }

    private fun callOnCancel(command: ShowAlertDialogCommand, dialog: DialogInterface) {
        command.onCancel?.invoke(dialog)
    }

    /**
     * The `as` cast throws ClassCastException when the screen's fragment is not a DialogFragment,
     * so every OpenScreenCommand routed here must carry a dialog screen.
     */
    private fun showDialog(command: OpenScreenCommand) {
        val fragment = command.screen.fragment as DialogFragment
        navContainer.showFragment(fragment, command.screen.key)
    }

    private fun popTo(command: ShowMessageCommand) {
        navContainer.bind(command.message)
    }

    private fun openUrl(command: OpenUrlCommand) {
        // When no app can handle the VIEW intent, startActivity throws. Any exception is turned
        // into a ShowMessageCommand passed through applyCommand, so a bad URL ends as a message instead of a
        // crash.
        try {
            // Uri.parse does not validate, so a malformed URL only fails once startActivity runs.
            val uri = Uri.parse(command.url)
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Exception) {
            applyCommand(ShowMessageCommand(UiText.ResIdText(ThemeRes.themeDefault)))
            // Logged after the replacement message has already been dispatched.
            Timber.e(e)
        }
    }

    /**
     * context is always the activity from the constructor, so the safe cast succeeds;
     * finishAndRemoveTask also removes the task from the recents list.
     */
    private fun finishActivity() {
        (context as? Activity)?.finishAndRemoveTask()
    }

    private fun forward(command: HandleErrorCommand) {
        // Nothing is dispatched when toErrorState returns null. Otherwise BackTo(null) is
        // dispatched before Replace, in that order.
        navContainer.toErrorState(command.throwable, command.handleAuth)?.let {
            // Cicerone's BackTo(null) goes back to the root screen, so the following Replace swaps
            // the root for the error screen.
            applyCommand(BackTo(null))
            applyCommand(Replace(it))
        }
    }

    private fun showAlertDialog(command: ShowAlertDialogCommand) {
        // ContextThemeWrapper applies StyleRes.themeTransparent to the dialog without changing the
        // activity's theme.
        val builder = MaterialAlertDialogBuilder(ContextThemeWrapper(context, StyleRes.themeTransparent))
        command.title?.let { title ->
            builder.setTitle(title.resolve(context))
        }
        command.message?.let { message ->
            builder.setMessage(message.resolve(context))
        }
        // A button is added only when its action exists; a null text with a non-null action gives
        // a button with no label.
        command.positiveAction?.also {
            builder.setPositiveButton(command.positiveText?.resolve(context)) { d, w ->
                invokePositiveClick(command, d, w)
            }
        }
        command.negativeAction?.also {
            builder.setNegativeButton(command.negativeText?.resolve(context)) { d, w ->
                invokeNegativeClick(command, d, w)
            }
        }
        command.neutralAction?.also {
            builder.setNeutralButton(command.neutralText?.resolve(context)) { d, w ->
                invokeNeutralClick(command, d, w)
            }
        }
        // Dismiss and cancel listeners are always set and forward to the optional callbacks;
        // cancelable decides whether back press or an outside touch can cancel.
        builder.setOnDismissListener { callOnDismiss(command, it) }
            .setOnCancelListener { callOnCancel(command, it) }
            .setCancelable(command.cancelable)
        // create builds the dialog without showing it; what happens next is up to setToolbar.
        navContainer.setToolbar(builder.create())
    }

    private fun invokePositiveClick(command: ShowAlertDialogCommand, dialog: DialogInterface, number: Int) {
        // The !! relies on this listener being registered only when positiveAction was non-null at
        // build time; number is the button id passed by the dialog.
        command.positiveAction!!.invoke(dialog, number)
    }

    private fun invokeNegativeClick(command: ShowAlertDialogCommand, dialog: DialogInterface, number: Int) {
        command.negativeAction!!.invoke(dialog, number)
    }

    private fun invokeNeutralClick(command: ShowAlertDialogCommand, dialog: DialogInterface, number: Int) {
        command.neutralAction!!.invoke(dialog, number)
    }

    override fun applyCommand(command: Command) {
        // Each app command type is handled here; anything else, including the BackTo and Replace
        // sent by forward, falls to AppNavigator.
        when (command) {
            is ShowAlertDialogCommand -> showAlertDialog(command)
            is OpenScreenCommand -> showDialog(command)
            is ShowMessageCommand -> popTo(command)
            is HandleErrorCommand -> forward(command)
            is OpenUrlCommand -> openUrl(command)
            is FinishActivityCommand -> finishActivity()
            else -> super.applyCommand(command)
        }
    }
}
