/*
 * Holds one attachment's content URI, URL, kind and display name as an immutable value.
 */
package app.chat

import android.net.Uri

data class Attachment(val contentUri: Uri, val url: String, val type: AttachmentKind, val name: String)
