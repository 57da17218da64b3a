package ru.dgis.sdk.compose.map.controls

import androidx.compose.ui.graphics.Color

/**
 * Represents colors set for [MyLocationComposable].
 * */
public data class MyLocationComposableColors(
    public val iconFollowModeOnColor: Color,
    public val iconFollowModeOffColor: Color,
    public val iconMyLocationDisabledColor: Color,
    public val backgroundColor: Color
)
