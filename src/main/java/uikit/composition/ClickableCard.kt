/*
 * Wraps content in a Material Card that runs onClick when tapped and is clipped to the given
 * shape, with a ripple shown on interaction.
 */
package uikit.composition

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Card
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

@Composable
fun ClickableCard(
    shape: Shape = RectangleShape,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // Clipping comes before clickable in the chain, so the ripple is drawn inside the shape rather
    // than the card's rectangular bounds.
    val commonModifier = Modifier.clip(shape)
    // Remembered so the same interaction source survives recomposition and ripple state is not
    // reset.
    val interactionSource = remember { MutableInteractionSource() }
    Card(
        modifier = commonModifier.clickable(
            interactionSource = interactionSource,
            indication = ripple(),
            onClick = onClick
        ),
        content = content
    )
}
