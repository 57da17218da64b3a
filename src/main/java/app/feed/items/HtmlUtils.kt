/*
 * Turns plain-text newlines into <br/> tags so HTML rendering keeps the line breaks.
 */
package app.feed.items

object HtmlUtils {

    fun toBreakTags(body: String): String {
        var result = body
        result = replaceNewlines(result)
        return result
    }

    private fun replaceNewlines(input: String): String {
        return input.replace("\n", "<br/>")
    }
}
