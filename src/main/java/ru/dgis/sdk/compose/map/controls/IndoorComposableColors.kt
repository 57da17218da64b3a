package ru.dgis.sdk.compose.map.controls

import androidx.compose.ui.graphics.Color

/**
 * Represents colors set for indoor composable.
 */
public data class IndoorComposableColors(
    public val containerBackgroundColor: Color,
    public val itemTextColor: Color,
    public val itemBackgroundColor: Color,
    public val selectedItemTextColor: Color,
    public val selectedItemBackgroundColor: Color,
    public val markedItemBackgroundColor: Color
)
