/*
 * Image source variants: an avatar URL, or SVG content with an error icon resource.
 */
package ui.checkbox

sealed class ImageSource {
    data class Avatar(val url: String) : ImageSource()
    data class Svg(val svgContent: String, val errorIconRes: Int) : ImageSource()
}
