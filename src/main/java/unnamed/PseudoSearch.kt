/*
 * Draws a search-field look-alike that takes no input: a tappable rounded row with a search icon
 * and hint text that only calls onSearchClicked. A 12dp spacer comes before it.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cameras.main.CameraStrings
import cameras.main.RangeUi
import uikit.composition.HeightSpacer
import ui.theme2.AppTheme
import ui.theme2.ThemeShapes

@Composable
fun PseudoSearch(onSearchClicked: () -> Unit) {
    // The spacer is emitted next to the Row rather than around it, so it spaces them vertically
    // only when the caller places this inside a vertical layout.
    HeightSpacer(12.dp)
    // Modifier order matters here. The outer padding comes first, so the background and the touch
    // area are inset by 20dp. The inner padding comes after clickable, so the whole filled area
    // responds to taps.
    Row(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .background(
                color = AppTheme.colors.fieldBackground,
                shape = ThemeShapes.sheetShape.medium,
            )
            .fillMaxWidth()
            .clickable(onClick = onSearchClicked)
            .padding(
                horizontal = 12.dp,
                vertical = 10.dp,
            ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(RangeUi.searchIcon),
            contentDescription = null,
        )
        Text(
            text = stringResource(CameraStrings.searchHint),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.bodyRegular,
        )
    }
}
