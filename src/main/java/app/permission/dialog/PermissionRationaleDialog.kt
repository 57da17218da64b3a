/*
 * Shows a permission rationale as an AlertDialog and suspends until the user answers. The positive
 * button resumes with ACTION. The negative button and any other cancel both reach the cancel
 * listener, which resumes with CANCEL. Cancelling the waiting coroutine dismisses the dialog.
 */
package app.permission.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.activity.HostContext
import dialog.DialogContent
import dialog.DialogRequestContent
import dialog.DialogResult
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class PermissionRationaleDialog : ContentConsumer {
    override suspend fun showRationale(host: HostContext, content: DialogRequestContent) = suspendCancellableCoroutine<DialogResult> { cont ->
        val builder = buildDialog(
            context = host,
            content = content.content,
            onPositiveClick = { cont.resume(DialogResult.ACTION) },
            onCancel = { cont.resume(DialogResult.CANCEL) },
        )
        builder.show()
        // Registered after show, so if the caller's coroutine is cancelled the open dialog is
        // dismissed rather than left on screen.
        cont.invokeOnCancellation { builder.dismiss() }
    }

    private fun buildDialog(
        context: Context,
        content: DialogContent,
        onPositiveClick: () -> Unit,
        onCancel: () -> Unit,
    ) = AlertDialog.Builder(context)
        .setTitle(content.title)
        .setMessage(content.message)
        .setPositiveButton(content.actionBtn, { di, i -> handlePositiveClick(onPositiveClick, di, i) })
        .setNegativeButton(content.cancelBtn, ::handleNegativeClick)
        .setOnCancelListener({ di -> handleCancel(onCancel, di) })
        .create()

    private fun handlePositiveClick(onPositiveClick: () -> Unit, di: DialogInterface, i: Int) {
        onPositiveClick()
    }

    private fun handleNegativeClick(di: DialogInterface, i: Int) {
        // Cancelling instead of dismissing routes the negative button through the
        // OnCancelListener, so it resumes with CANCEL the same way as a back press or an outside
        // tap.
        di.cancel()
    }

    private fun handleCancel(onCancel: () -> Unit, di: DialogInterface) {
        onCancel()
    }
}
