/*
 * Status variants for an uploaded document; only TextStatus carries text.
 */
package ui.fileupload

import app.uikit.ComposeTextContainer

sealed class DocumentItemAttributes {
    object DocumentItemAttribute : DocumentItemAttributes()
    object DocumentItemState : DocumentItemAttributes()
    class TextStatus(val text: ComposeTextContainer) : DocumentItemAttributes()
}
