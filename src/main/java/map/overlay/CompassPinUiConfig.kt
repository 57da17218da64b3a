/*
 * Holds the size and attachment offset used to place a compass pin.
 */
package map.overlay

import androidx.compose.ui.unit.Dp

data class CompassPinUiConfig(
    val size: Dp,
    val offset: Attachment,
)
