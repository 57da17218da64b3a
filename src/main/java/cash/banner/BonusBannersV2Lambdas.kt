/*
 * Provides composable lambdas for the second version of the bonus banners, each held in an object
 * property so it is created once and reused, and each delegating to a private builder. The title
 * lambda stacks a title over a description. The card lambda puts a weight spacer above a
 * fixed-size image. The info card combines expanded and collapsed no-bonus blocks with
 * BuilderCollapsed.
 */
package cash.banner

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import mainpage.Drawables
import mainpage.ReceiptsStrings
import uikit.composition.ColumnWeightSpacer
import uikit.composition.HeightSpacer
import ui.theme2.AppTheme

// Shared composable lambdas used by the second version of the bonus banners.
object BonusBannersV2Lambdas {
    val bannerTitleLambda: @Composable ColumnScope.() -> Unit = {
        buildTitleText()
    }
    val cardLambda: @Composable () -> Unit = {
        buildImageColumn()
    }
    private val infoCardLambda: @Composable () -> Unit = {
        buildInfoCard()
    }
    @Composable
    private fun buildImageColumn() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ColumnWeightSpacer(1f)
            // Fixed at 100dp on each side; ContentScale.Crop scales the picture to fill that
            // square and cuts off the overflow, and the null content description leaves it out of
            // accessibility output.
            Image(
                painter = painterResource(Drawables.bannerImage),
                contentDescription = null,
                modifier = Modifier.size(100.dp),
                contentScale = ContentScale.Crop,
            )
        }
    }
    @Composable
    private fun buildInfoCard() {
        // Uses 20dp padding around the content and 20dp between the expanded block and the row
        // below it.
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Given an empty lambda, so this callback does nothing when invoked.
            NoBonusExpanded {}
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                BuilderCollapsed()
                NoBonusCollapsedV2 {}
            }
        }
    }
    @Composable
    private fun buildTitleText() {
        // The two texts have no layout of their own here; when called through bannerTitleLambda
        // they land in the caller's Column and stack with a 2dp gap.
        Text(
            text = stringResource(ReceiptsStrings.bonusTitle),
            style = AppTheme.typography.titleStyle,
            color = AppTheme.colors.textPrimary,
        )
        HeightSpacer(height = 2.dp)
        Text(
            text = stringResource(ReceiptsStrings.bonusDescription),
            style = AppTheme.typography.bodyStyle,
            color = AppTheme.colors.textSecondary,
        )
    }
}
