/*
 * Wraps a plain String as StringText, which resolve returns unchanged.
 */
package app.notification2

fun String.toUiText() = UiText.StringText(this)
