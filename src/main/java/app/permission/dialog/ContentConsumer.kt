package app.permission.dialog

import app.activity.HostContext
import dialog.DialogRequestContent
import dialog.DialogResult

/** Shows a permission dialog and answers with the user's choice. */
interface ContentConsumer {
    suspend fun showRationale(host: HostContext, content: DialogRequestContent): DialogResult
}
