/*
 * Colors for the compass button; only this module can construct it.
 */
package ru.dgis.sdk.compose.map.controls

import androidx.compose.ui.graphics.Color

public data class CompassComposableColors internal constructor(
    val backgroundColor: Color,
)
