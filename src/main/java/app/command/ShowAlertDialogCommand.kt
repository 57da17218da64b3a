package app.command

import android.content.DialogInterface
import app.notification2.UiText
import com.github.terrakok.cicerone.Command

/**
 * Command that asks for an alert dialog; a button shows only with its action.
 */
class ShowAlertDialogCommand(
    val title: UiText?,
    val message: UiText?,
    val positiveText: UiText?,
    val negativeText: UiText?,
    val neutralText: UiText?,
    val positiveAction: ((DialogInterface, Int) -> Unit)?,
    val negativeAction: ((DialogInterface, Int) -> Unit)?,
    val neutralAction: ((DialogInterface, Int) -> Unit)?,
    val onDismiss: ((DialogInterface) -> Unit)?,
    val onCancel: ((DialogInterface) -> Unit)?,
    val cancelable: Boolean,
) : Command
