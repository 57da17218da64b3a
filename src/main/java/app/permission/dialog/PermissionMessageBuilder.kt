/*
 * Builds the texts of a permission dialog from a request. Each result's permission name becomes a
 * readable label, and the labels are joined into one string that fills the title and message. The
 * request's group then picks the message and action-button texts.
 */
package app.permission.dialog

import android.content.Context
import dialog.DialogContent
import dialog.DialogGroup
import dialog.DialogRequest
import permissionresources.R

class PermissionMessageBuilder : ContentMapper {
    /**
     * Captures the part after the android.permission. prefix; lazy, so it is compiled only on
     * first use.
     */
    private val regex by lazy { """android\.permission\.(\w+)""".toRegex() }

    override suspend fun build(context: Context, request: DialogRequest): DialogContent {
        // joinToString uses its default comma-and-space separator, so CAMERA and RECORD_AUDIO give
        // "camera, record audio"; a single unsupported permission makes the whole build throw.
        val permissions = request.results.joinToString { it.status.permission.toLabel() }
        val title = titleText(context, permissions)
        val message = denialText(request, context, permissions)
        val actionBtn = actionLabel(request, context)
        val cancelBtn = cancelLabel(context)
        return DialogContent(title, message, actionBtn, cancelBtn)
    }

    private fun denialText(request: DialogRequest, context: Context, permissions: String) =
        when (request.group) {
            DialogGroup.NEEDS_RATIONALE -> context.getString(R.string.mint_flow_dialog_needs_rationale_message, permissions)
            DialogGroup.DENIED -> context.getString(R.string.mint_flow_dialog_denied_message, permissions)
        }

    private fun cancelLabel(context: Context) = context.getString(R.string.mint_flow_dialog_cancel)
    private fun actionLabel(request: DialogRequest, context: Context) =
        when (request.group) {
            DialogGroup.NEEDS_RATIONALE -> context.getString(R.string.mint_flow_dialog_needs_rationale_action)
            DialogGroup.DENIED -> context.getString(R.string.mint_flow_dialog_denied_action)
        }

    private fun titleText(context: Context, label: String) = context.getString(R.string.mint_flow_dialog_title, label)

    /**
     * Example: android.permission.READ_CONTACTS matches READ_CONTACTS, which is split on
     * underscores and lowercased to "read contacts"; a string without the prefix throws
     * IllegalArgumentException.
     */
    private fun String.toLabel(): String {
        val match = regex.find(this)?.groups?.get(1)?.value
            ?: throw IllegalArgumentException("Unsupported permission for mapping $this")
        return match.split('_').joinToString(" ") { it.lowercase() }
    }
}
