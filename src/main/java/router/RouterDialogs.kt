package router

import android.content.DialogInterface
import app.notification2.UiText
import navigation4.Navigator

/**
 * An alert dialog with one button, shown through the navigator.
 */
fun Navigator.showAlertDialog(
    title: UiText,
    message: UiText,
    positiveButton: UiText,
    onPositive: (DialogInterface, Int) -> Unit,
) = showAlertDialog(
    title = title,
    message = message,
    positiveText = positiveButton,
    positiveAction = onPositive,
)
