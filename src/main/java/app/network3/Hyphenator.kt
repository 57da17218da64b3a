package app.network3

import android.os.Build
import org.apache.fop.hyphenation.Hyphenation

/**
 * Splits around whitespace and punctuation, keeping them as parts, so joining restores the text.
 */
private val splitPattern = Regex("(?<=\\s)|(?=\\s)|(?<=[.,!?;:])|(?=[.,!?;:])")
private val wordPattern = Regex("\\p{L}+")

/**
 * Inserts a soft hyphen into [text] at each of the given hyphenation points.
 */
private fun insertSoftHyphens(
    text: String,
    hyphenation: Hyphenation,
): String = buildString {
    var prevPosition = 0
    // Points must ascend; e.g. points 2 and 4 split "abcdef" into "ab", "cd", "ef".
    for (position in hyphenation.hyphenationPoints) {
        append(text, prevPosition, position)
        append('\u00AD')
        prevPosition = position
    }
    append(text.substring(prevPosition))
}

/**
 * Inserts soft hyphens into the words of the text on API levels below 33.
 */
fun String.hyphenate(
    lang: String = "ru",
    leftMin: Int = 2,
    rightMin: Int = 2,
): String {
    if (Build.VERSION.SDK_INT >= 33) return this
    val hyphenationTree = HyphenationLoader.getTree(lang)

    return this
        .split(splitPattern)
        .joinToString(separator = "") { part ->
            if (!wordPattern.matches(part)) return@joinToString part
            val hyphenation = hyphenationTree.hyphenate(
                part,
                leftMin,
                rightMin,
            ) ?: return@joinToString part

            return@joinToString insertSoftHyphens(part, hyphenation)
        }
}
