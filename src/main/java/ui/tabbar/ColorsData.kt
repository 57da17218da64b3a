package ui.tabbar

import androidx.compose.ui.graphics.Color

/** Цвета таба. */
internal data class ColorsData(
    val tintColor: Color,
    val textColor: Color,
    val backgroundColor: Color,
)
