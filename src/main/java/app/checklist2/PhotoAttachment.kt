/*
 * One photo on the checklist screen, with its id, URI and upload state.
 */
package app.checklist2

import android.net.Uri

internal data class PhotoAttachment(
    val id: String,
    val uri: Uri,
    val state: PhotoAttachmentState
)
