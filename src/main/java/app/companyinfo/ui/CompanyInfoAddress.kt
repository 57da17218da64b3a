/*
 * Shows the company address as a card-shaped text banner with an optional show-on-map button,
 * followed by an 8dp gap; nothing at all is drawn when the address is null.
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
import com.beldevia.data.model.domain.company_info.Location
import uikit.composition.HeightSpacer
import ui.theme2.sheetShape

@Composable
internal fun address(
    address: String?,
    location: Location?,
    isShowMapClicked: (lat: Float, long: Float) -> Unit,
) { address ?: return
    // This point is reached only with a non-null address, so the banner always has a description.
    TextBanner(
        modifier = Modifier.clip(sheetShape.card),
        title = stringResource(CompanyInfoStrings.address),
        iconInfo = UiInfo.IconInfo(ComposeIconContainer.ResContainer(ToolbarIcons.address)),
        description = address,
        alignment = Alignment.Top,
        buttonInfo = location?.let {
            // The button exists only when location is non-null, and its action passes that
            // location's latitude and longitude to isShowMapClicked in that order.
            UiInfo.ButtonInfo(
                text = stringResource(CompanyInfoStrings.showOnMap),
                action = { isShowMapClicked(location.latitude, location.longitude) },
            )
        },
    )
    // The spacer sits after the early return, so a missing address also removes the gap.
    HeightSpacer(8.dp)
}
