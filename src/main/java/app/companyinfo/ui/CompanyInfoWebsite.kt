/*
 * Shows the company website as a card-shaped banner in accent-coloured text that reports a tap on
 * the whole banner, followed by a 20dp gap; a null site draws nothing.
 */
package app.companyinfo.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.screens.companyinfo.CompanyInfoStrings
import app.screens.companyinfo.ToolbarIcons
import app.uikit.ComposeIconContainer
import app.uikit.TextBanner
import app.uikit.UiInfo
import uikit.composition.HeightSpacer
import ui.theme2.AppTheme
import ui.theme2.sheetShape

@Composable
internal fun website(site: String?, isSiteClicked: (String) -> Unit) {
    // Returning here skips both the banner and the trailing spacer.
    site ?: return
    // The entire banner is the click target, and the callback gets the same site string that is
    // displayed.
    TextBanner(
        modifier = Modifier.clip(sheetShape.card),
        title = stringResource(CompanyInfoStrings.website),
        iconInfo = UiInfo.IconInfo(ComposeIconContainer.ResContainer(ToolbarIcons.website)),
        description = site,
        descriptionColor = AppTheme.colors.accent,
        alignment = Alignment.Top,
        onBannerClick = { isSiteClicked(site) },
    )
    HeightSpacer(20.dp)
}
