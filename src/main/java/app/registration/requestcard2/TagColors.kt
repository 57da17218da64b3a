/*
 * Pairs a tag's background colour with the colour of its text.
 */
package app.registration.requestcard2

import androidx.compose.ui.graphics.Color

data class TagColors(val background: Color, val content: Color)
