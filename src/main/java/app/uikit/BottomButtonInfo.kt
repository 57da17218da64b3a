/*
 * Pairs a button's label text with the action callback it carries.
 */
package app.uikit

data class BottomButtonInfo(val text: String, val action: () -> Unit)
