/*
 * Bundles colors, font settings, padding and alignment for styling HTML content, checking the
 * numeric ranges at construction so an out-of-range instance can never be created.
 */
package uikit.composition

data class HtmlStyleConfig(
    val textColor: Int,
    val linkColor: Int,
    val backgroundColor: Int?,
    val fontSize: Float,
    val horizontalPadding: Float,
    val tableBorderColor: Int,
    val tableHeaderBackground: Int,
    val fontFamily: String,
    val fontWeight: Int,
    val lineHeight: Float,
    val textAlign: String,
    val fontFaceRules: String
) {
    init {
        require(fontSize > 0) { "fontSize must be positive" }
        require(horizontalPadding >= 0) { "horizontalPadding must be non-negative" }
        // The bounds match CSS numeric font weights, so a value of 50 or 950 makes require throw
        // IllegalArgumentException.
        require(fontWeight in 100..900) { "fontWeight must be in 100..900 range" }
        require(lineHeight > 0) { "lineHeight must be positive" }
    }
}
