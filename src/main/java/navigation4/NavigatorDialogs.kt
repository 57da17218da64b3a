package navigation4

import android.content.DialogInterface
import app.notification2.UiText

/*
 * The alert dialog of [Navigator] as `app/navigation2/DocumentRouter.kt` imports it: a message with one
 * button and that button's action (Navigator.showAlertDialog's positive text and action).
 */

fun Navigator.showAlertDialog(
    message: UiText,
    positiveButtonText: UiText,
    buttonCallback: (DialogInterface, Int) -> Unit,
) = showAlertDialog(message = message, positiveText = positiveButtonText, positiveAction = buttonCallback)
