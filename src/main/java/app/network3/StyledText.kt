/*
 * Models text fragments that get special styling: accented text, or a link that carries an
 * annotation and a tag. Each can be tied to an optional range in the full text.
 */
package app.network3

import androidx.compose.ui.text.TextRange

sealed class StyledText(text: String, position: TextRange?) {
    abstract val text: String
    abstract val position: TextRange?

    data class AccentText(
        override val text: String,
        override val position: TextRange? = null,
    ) : StyledText(text, position)

    data class Link(
        override val text: String,
        val annotation: String,
        val tag: String,
        override val position: TextRange? = null
    ) : StyledText(text, position)
}
