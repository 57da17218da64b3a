/*
 * Builds AnnotatedStrings from a plain string by finding given fragments and coloring them,
 * optionally attaching link data. Each public function appends the whole string, resolves each
 * AccentText to the first index of its fragment, and styles that range. Fragments that are not
 * found are logged and skipped. markText and the tintText without a callback store links as string
 * annotations tagged with linkText and holding the url. The tintText taking onLinkClick attaches
 * clickable links that pass the url to the callback.
 */
package Bz

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import logging.Logger
import theme.AppTheme

object TextFormatter {

    /**
     * Returns a copy with the range filled in. Each subtype needs its own branch because copy is
     * defined per data class.
     */
    private fun applyRange(p: AccentText, s: String) = when(p) {
        is AccentText.Link -> p.copy(range = findRange(s, p.fragment))
        is AccentText.AccentTextBuilder -> p.copy(range = findRange(s, p.fragment))
    }

    /**
     * Only the first occurrence counts: in "a b a" with fragment "a" the range is 0 to 1, end
     * exclusive. A miss throws into the local catch, which logs and returns null. An empty
     * fragment matches at 0 with an empty range.
     */
    private fun findRange(s: String, s1: String) = try {
        val idx = s.indexOf(s1)
        if(idx >= 0) TextRange(idx, idx.plus(s1.length))
        else throw IllegalArgumentException("\"$s1\" is not found in \"$s\"")
    }
    catch(e: Exception) {
        Logger.d(e)
        null
    }

    @Composable
    private fun markTextPart(
        buildr: AnnotatedString.Builder,
        color: Color,
        p: AccentText,
        linkClick: (String) -> Unit
    ): AnnotatedString.Builder {
        // A null range, from a fragment that was not found, leaves the builder untouched.
        val start = p.range?.start ?: return buildr
        val end = p.range?.end ?: return buildr
        buildr.addStyle(
            SpanStyle(color = color),
            start,
            end
        )
        // Links repeat the color through TextLinkStyles so it also applies to the link styling.
        // The tag is linkText, but clicking passes url to linkClick.
        if(p is AccentText.Link) {
            val style = SpanStyle(color = color)
            buildr.addLink(
                LinkAnnotation.Clickable(
                    tag = p.linkText,
                    linkInteractionListener = LinkInteractionListener { linkClick(p.url) },
                    styles = TextLinkStyles(style)
                ),
                start,
                end
            )
        }
        return buildr
    }

    @Composable
    private fun markTextPartLegacy(buildr: AnnotatedString.Builder, color: Color, p: AccentText) {
        val start = p.range?.start ?: return
        val end = p.range?.end ?: return
        buildr.addStyle(
            SpanStyle(color = color),
            start,
            end
        )
        if(p is AccentText.Link) {
            // Tag is linkText and value is url. Callers must look up annotations by that tag at
            // the clicked offset to act on them.
            buildr.addStringAnnotation(
                p.linkText,
                p.url,
                start,
                end
            )
        }
    }

    private fun markAll(list: List<AccentText>, s: String) = list.map { applyRange(it, s) }

    @Composable
    fun String.markText(
        vararg fragment: AccentText
    ): AnnotatedString {
        val builder = AnnotatedString.Builder()
        // Ranges are computed against the receiver, which is appended unchanged, so the offsets
        // match the built text.
        val mark = markAll(fragment.toList(), this)
        builder.append(this)
        // The color comes from AppTheme.colors.accent, not from a parameter.
        mark.forEach { markTextPartLegacy(builder, AppTheme.colors.accent, it) }
        return builder.toAnnotatedString()
    }

    @Composable
    fun String.tintText(
        color: Color,
        onLinkClick: (String) -> Unit,
        vararg fragment: AccentText
    ): AnnotatedString {
        val builder = AnnotatedString.Builder()
        val mark = markAll(fragment.toList(), this)
        builder.append(this)
        // Fragments are applied in order, and overlapping fragments each add their own spans.
        mark.forEach { markTextPart(builder, color, it, onLinkClick) }
        return builder.toAnnotatedString()
    }

    @Composable
    fun String.tintText(
        color: Color,
        vararg fragment: AccentText
    ): AnnotatedString {
        val builder = AnnotatedString.Builder()
        val mark = markAll(fragment.toList(), this)
        builder.append(this)
        // Same as markText, but with a caller-chosen color.
        mark.forEach { markTextPartLegacy(builder, color, it) }
        return builder.toAnnotatedString()
    }
}
