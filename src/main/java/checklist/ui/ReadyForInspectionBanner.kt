/*
 * Draws a banner with a message and a text-style action button, on the banner background with
 * padding from the caller. A null text is replaced by a string resource. The caller's single
 * callback serves both the button and the banner body.
 */
package checklist.ui

import theme.AppTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import banners.CommonBanner
import banners.model.BannerText
import banners.model.BannerType
import banners.model.BannerButton
import checklist.presentation.ChecklistStrings

@Composable
fun ReadyForInspectionBanner(
    text: String?,
    onClicked: () -> Unit,
    modifier: PaddingValues = PaddingValues()
) {
    // Background is applied before padding, so the padded margin around the banner is tinted as
    // well.
    Column(
        modifier = Modifier
            .background(AppTheme.colors.bannerBackground)
            .padding(modifier)
    ) {
        CommonBanner(
            modifier = Modifier.fillMaxWidth(),
            text = BannerText(
                text = text ?: stringResource(ChecklistStrings.readyForInspectionText),
                textStyle = AppTheme.typography.banner,
                colors = AppTheme.colors.bannerText
            ),
            cornerRadius = AppTheme.shapes.banner,
            iconTint = AppTheme.colors.iconTint,
            iconSize = AppTheme.params.bannerIconSize,
            action = BannerButton(
                text = stringResource(ChecklistStrings.readyForInspectionAction),
                bannerType = BannerType.TEXT,
                onClicked = onClicked
            ),
            onClicked = onClicked
        )
    }
}
