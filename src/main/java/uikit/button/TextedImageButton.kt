/*
 * Draws a button that shows its text followed by an icon, or, while loading, a single other
 * element instead. Height, paddings, text style and icon size all come from the one ButtonSize
 * value, so changing it rescales the whole button. Clicks go to doOnClick.
 */
package uikit.button

import M.j_2
import androidx.compose.foundation.layout.D_2
import androidx.compose.foundation.layout.J_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.e_2
import d0.W0_2
import d0.f_2
import d0.h_2
import d0.i_2
import d0.m0_2
import d0.v_2
import uikit.size.ButtonSize
import theme.ShapePalette

@Composable
fun TextedImageButton(
    text: String,
    iconRes: Int,
    enabled: Boolean,
    loading: Boolean = false,
    interactionSource: j_2,
    sizeFactor: ButtonSize,
    buttonColors: f_2,
    buttonElevation: h_2,
    modifier: e_2,
    doOnClick: () -> Unit,
) {
    val buttonHeight = sizeFactor.height()
    // The size's height is passed as a minimum height, not a fixed one.
    val buttonModifier = J_2.b(modifier, minHeight = buttonHeight)
    val iconPadding = sizeFactor.iconPadding()
    // Only the start side gets the size's icon padding. The other three sides are zero.
    val contentPadding = D_2.d(
        start = iconPadding,
        top = s1.h_2.v(0f),
        end = s1.h_2.v(0f),
        bottom = s1.h_2.v(0f),
    )
    val buttonPadding = sizeFactor.contentPadding(true)

    // The shape is fixed by the palette. Colors, elevation and interaction source come straight
    // from the caller.
    i_2.a(
        onClick = { doOnClick() },
        modifier = buttonModifier,
        enabled = enabled,
        shape = ShapePalette.spacing.buttonShape(),
        elevation = buttonElevation,
        interactionSource = interactionSource,
        colors = buttonColors,
        contentPadding = buttonPadding,
        content = {
            if (loading) {
                // While loading, both the text and the icon are left out. The color is read from
                // the current composition.
                val color = v_2.a.current
                m0_2.b(color = color)
            } else {
                W0_2.b(
                    text = text,
                    style = sizeFactor.textStyle()
                )
                // The icon comes after the text in content order and uses the start-only padding
                // built above.
                KeysState.ButtonIcon(
                    iconRes = iconRes,
                    iconSize = sizeFactor.iconSize(),
                    contentPadding = contentPadding,
                )
            }
        },
    )
}
