/*
 * Immutable holder pairing an optional photo URI with an event-sent flag.
 */
package app.imagesource

import android.net.Uri

data class AttachmentTypeDialogState(val photoUri: Uri?, val isEventSent: Boolean)
