/*
 * Builds annotated strings where chosen fragments of a text are coloured, and link fragments also
 * get a string annotation. Each fragment is found by its first occurrence in the text. Its range
 * is stored on a copy of the fragment, then a span is added over that range. Fragments that are
 * not found get a null range and receive no style. markText uses the theme accent colour, and
 * tintText uses a colour from the caller.
 */
package app.network3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import logging.Logger2
import ui.theme2.AppTheme

object TextFormatter {
    /**
     * Returns a copy with the found range, or with null when the fragment text is absent.
     */
    private fun attachRange(part: StyledText, text: String):StyledText = findRange(text, part.text).let {range ->
        when (part) {
            is StyledText.Link -> part.copy(position = range)
            is StyledText.AccentText -> part.copy(position = range)
        }
    }

    /**
     * Uses only the first occurrence: "ab" in "xabab" gives 1 to 3. A miss is logged and gives
     * null. An empty substring gives the empty range 0 to 0.
     */
    private fun findRange(text: String, substring: String): TextRange? = try {
        val start: Int = text.indexOf(substring)
        val end = start + substring.length
        if (start < 0) throw IllegalArgumentException("\"" + substring + "\" is not found in \"" + text + "\"")
        TextRange(start, end)
    }catch (e:Exception){
        Logger2.d(e)
        null
    }

    @Composable
    private fun renderMarkedText(builder: AnnotatedString.Builder, color: Color, part: StyledText){
        // Both ends must be present, so a fragment with a null range is left unstyled.
        part.position?.start?.let { start ->
            part.position?.end?.let { end ->
                builder.addStyle(
                    SpanStyle(
                        color = color
                    ), start, end
                )
                // The tag and annotation cover the same range as the colour, so a click lookup by
                // tag finds the link value.
                if (part is StyledText.Link) builder.addStringAnnotation(part.tag, part.annotation, start, end)
            }
        }
    }

    private fun mapFragmentsToRanges(list: List<StyledText>, text: String): List<StyledText> = list.map { part -> attachRange(part, text) }

    @Composable
    fun String.markText(fragment: Array<StyledText>):AnnotatedString{
        val builder = AnnotatedString.Builder()
        // Ranges are measured on the receiver, which is the only text appended to the empty
        // builder, so offsets line up.
        val list = mapFragmentsToRanges(listOf(*fragment), this)
        builder.append(this)
        list.forEach { part ->
            renderMarkedText(builder, AppTheme.colors.accent, part)
        }
        return builder.toAnnotatedString()
    }

    @Composable
    fun String.tintText(color: Color, fragment: Array<StyledText>): AnnotatedString {
        val builder = AnnotatedString.Builder()
        // Calculate ranges for all fragments
        val list = mapFragmentsToRanges(listOf(*fragment), this)
        builder.append(this)
        list.forEach { part ->
            renderMarkedText(builder, color, part)
        }
        return builder.toAnnotatedString()
    }
}
