/*
 * Renders a tappable service tile showing an icon above a label on the card background. The tile
 * is at least 94dp tall and stretches to the height it is given, so tiles in a row can match
 * heights. ServiceShimmer mirrors this size while the tiles load.
 */
package app.premium.compositions

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ui.theme2.AppTheme
import uikit.composition.HeightSpacer
import Bz.clippedClickable

@Composable
fun ServiceCard(
    modifier: Modifier = Modifier,
    image: Int,
    text: String,
    onClicked: () -> Unit,
) {
    // clippedClickable gets the 12dp rounded shape, the card color and the click handler. The 12dp
    // padding comes after it, so the icon and text sit inside that area.
    Column(
        modifier = modifier
            .defaultMinSize(minHeight = 94.dp)
            .fillMaxHeight()
            .clippedClickable(
                shape = RoundedCornerShape(12.dp),
                onClick = onClicked,
                color = AppTheme.colors.card,
                interactionSource = remember { MutableInteractionSource() },
            )
            .padding(12.dp),
    ) {
        Icon(
            painter = painterResource(image),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = AppTheme.colors.title,
        )
        // This fixed gap separates the 20dp icon from the label.
        HeightSpacer(18.dp)
        Text(
            text = text,
            color = AppTheme.colors.title,
            style = AppTheme.typography.body,
        )
    }
}
