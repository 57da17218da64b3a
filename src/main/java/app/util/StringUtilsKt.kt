/*
 * Shortens strings so the result, ellipsis included, fits maxLength.
 */
package app.util

fun String.truncate(maxLength: Int, ellipsis: Char = '…'): String {
    if (length <= maxLength) {
        return this
    }
    if (maxLength == 0) {
        return ""
    }
    // "abcdef".truncate(4) gives "abc…", four characters.
    return substring(0, maxLength - 1) + ellipsis
}
