package ru.dgis.sdk.compose.map.controls

/**
 * Data class that holds the visibility state of the bottom sheet.
 *
 * @property visibleHeightPx Currently visible height of the bottom sheet in pixels.
 * @property expandProgress Expanding progress of the bottom sheet.
 */
public data class CustomBottomSheetVisibility(
    public val visibleHeightPx: Int = 0,
    public val expandProgress: Float = 0.0f
)
