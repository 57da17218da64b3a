/*
 * Renders two rows of a premise preview: an address caption and a building line that joins floor
 * count and wall material. Both rows fill the available width and apply the caller's padding. The
 * building row uses a FlowRow with 4dp gaps, so its pieces wrap onto a new line when space runs
 * out. A null value is simply left out.
 */
package premise.listitem.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import uikit.composition.PointSeparator
import ui.theme2.AppTheme

/**
 * The color and caption style come from the theme here, whereas PremiseBuilding takes its text
 * style from the caller.
 */
@Composable
fun PremiseAddress(contentPaddings: PaddingValues, text: String){

    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(contentPaddings),
        color = AppTheme.colors.addressText,
        style = AppTheme.typography.caption,
    )
}

/**
 * Both values arrive as ready-made strings and either may be null; if both are null, the row draws
 * nothing but still takes its padding.
 */
@Composable
fun PremiseBuilding(
    contentPaddings: PaddingValues = PaddingValues(),
    style: TextStyle,
    floorCount: String?,
    wallMat: String?,
) {
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(contentPaddings),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        if (floorCount != null) {
            Text(
                text = floorCount,
                color = AppTheme.colors.buildingText,
                style = style,
            )
        }
        // Drawn only when both values are present.
        if (floorCount != null && wallMat != null)
            // The separator gets the same style as the texts on either side of it.
            PointSeparator(style = style)
        if (wallMat != null) {
            Text(
                text = wallMat,
                color = AppTheme.colors.buildingText,
                style = style,
            )
        }
    }
}
