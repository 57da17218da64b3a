/*
 * Draws a rounded surface card holding up to three tappable rows, in this order: details, link and
 * website. Each row appears only when its flag is true or its string is non-null. Rows are built
 * by ExtraCell, which pairs a chevron cell and a small avatar icon with an optional BottomLine. A
 * row's divider depends on whether a later row is present, so the last visible row never shows
 * one. Taps on the link row and the website row both go to isLinkClicked, carrying their own
 * string.
 */
package app.companyinfo.ui

import androidx.compose.ui.res.stringResource
import app.screens.companyinfo.CompanyInfoStrings
import app.screens.companyinfo.ToolbarIcons
import app.uikit.ComposeIconContainer
import avatars.Avatar
import avatars.AvatarSize
import cell.ChevronCell
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.theme2.AppTheme
import ui.theme2.ThemeShapes
import uikit.composition.HeightSpacer
import androidx.compose.ui.Alignment

/**
 * The card never states which row fired isLinkClicked; it only passes the link or website string.
 * With all inputs absent, it draws an empty padded card.
 */
@Composable
fun CompanyInfoExtra(
    showDetails: Boolean,
    link: String?,
    website: String?,
    isLinkClicked: (String) -> Unit,
    isDetailsClicked: () -> Unit,
) {
    Column(
        modifier =
            Modifier
                .background(AppTheme.colors.surface, ThemeShapes.sheetShape.card)
                .padding(12.dp)
                .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // For example, showDetails true, link null and website non-null gives a details row with a
        // divider, then a website row without one.
        if (showDetails) {
            // This divider is shown when a link or website cell follows.
            ExtraCell(
                title = stringResource(CompanyInfoStrings.detailsTitle),
                icon = ComposeIconContainer.ResContainer(ToolbarIcons.detailsIcon),
                showDivider = link != null || website != null,
                onClick = isDetailsClicked,
            )
        }

        // Inside let, link is non-null, so its row passes the raw string to the shared callback.
        link?.let {
            ExtraCell(
                title = stringResource(CompanyInfoStrings.linkTitle),
                icon = ComposeIconContainer.ResContainer(ToolbarIcons.linkIcon),
                showDivider = website != null,
            ) {
                isLinkClicked.invoke(link)
            }
        }

        // The website row is always the last possible row, so its divider is hard-coded off.
        website?.let {
            ExtraCell(
                title = stringResource(CompanyInfoStrings.websiteTitle),
                icon = ComposeIconContainer.ResContainer(ToolbarIcons.websiteIcon),
                showDivider = false,
            ) {
                isLinkClicked.invoke(website)
            }
        }
    }
}

@Composable
private fun ExtraCell(
    title: String,
    icon: ComposeIconContainer,
    showDivider: Boolean = true,
    onClick: () -> Unit,
) {
    // The clickable wraps the whole column, so taps on the divider gap also trigger onClick.
    Column(
        modifier = Modifier.clickable { onClick.invoke() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ChevronCell(
            title = title,
            leadingIcon = {
                Avatar(
                    icon = icon,
                    size = AvatarSize.SMALL,
                )
            },
        )

        if (showDivider) {
            BottomLine()
        }
    }
}

@Composable
private fun BottomLine() {
    HeightSpacer(12.dp)
    // Padding comes before background, so the 36dp inset stays uncoloured and the line starts past
    // the icon.
    Spacer(
        modifier =
            Modifier
                .padding(start = 36.dp)
                .background(AppTheme.colors.divider)
                .height(1.dp)
                .fillMaxWidth(),
    )
}
