/*
 * Holds a tag's text and border colors, style, label text, text style and corner radius, and
 * compares instances by value. Two settings with equal fields are equal and hash alike, so they
 * behave predictably in sets and maps.
 */
package app.tagsettings

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import tagstyles.TagStyle

class TagSettings(
    val color: Color,
    val background: Color,
    val style: TagStyle,
    val text: String,
    val textStyle: TextStyle,
    val radius: Dp
) {
    /**
     * Checks all six properties in declaration order and returns false at the first mismatch. The
     * same reference returns true at once.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TagSettings) return false

        if (color != other.color) return false
        if (background != other.background) return false
        if (style != other.style) return false
        if (text != other.text) return false
        if (textStyle != other.textStyle) return false
        if (radius != other.radius) return false

        return true
    }

    /**
     * Folds each property's hash with the multiplier 31, using the same fields that equals
     * compares, so equal settings always give equal hashes.
     */
    override fun hashCode(): Int {
        var result = color.hashCode()
        result = 31 * result + background.hashCode()
        result = 31 * result + style.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + textStyle.hashCode()
        result = 31 * result + radius.hashCode()
        return result
    }

    override fun toString(): String {
        return "TagSettings(color=$color, background=$background, style=$style, text=$text, textStyle=$textStyle, radius=$radius)"
    }

}
