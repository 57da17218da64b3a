package uikit.composition

import androidx.compose.ui.unit.Dp

/**
 * Размеры элементов маркера изображения.
 */
data class ImageMarkerSizes(
    val pin: Dp,
    val border: Dp,
    val ray: Dp,
)
