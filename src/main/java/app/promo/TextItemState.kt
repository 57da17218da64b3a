/*
 * Text of one form field and its optional validation error, empty by default.
 */
package app.promo

data class TextItemState(
    val text: String = "",
    val error: FormError? = null,
)
