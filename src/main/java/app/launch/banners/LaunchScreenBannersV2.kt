/*
 * Builds the launch screen's banner block: a column whose content is pushed to the bottom, holding
 * one wide catalog card above a row of two flat banners. BannersV2 only arranges the banners and
 * hands each one of its three click callbacks. Each private banner takes its text and images from
 * resources and calls the callback it was given. The card shape and elevation are created once
 * here and passed only to the wide card.
 */
package app.launch.banners

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import banners.FlatBanner
import button.ActionButton
import button.ButtonSize
import button.ButtonStyle
import components.BannerCard
import uikit.composition.VerticalSpacer
import components.WeightSpacer
import illustration.BannerIllustration
import illustration.BannerSize
import image.ImageSource
import launchscreen.R
import theme.AppTheme

@Composable
fun BannersV2(
    onSiteRequired: () -> Unit,
    onStranaAppRequired: () -> Unit,
    onClientAccountRequired: () -> Unit,
) {
    // Only BuyerCatalogBanner takes this elevation and the shape below; the two flat banners
    // receive neither.
    val elevation = 12.dp
    val cardShape = RoundedCornerShape(4.dp)

    // IntrinsicSize.Max sizes the column to its widest child's intrinsic width, so the catalog
    // card's fillMaxWidth matches the banner row below rather than the whole screen.
    Column(
        modifier = Modifier
            .width(IntrinsicSize.Max)
            .fillMaxHeight()
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // Pushes the banners to the bottom of the column
        WeightSpacer(1f)

        BuyerCatalogBanner(
            cardShape = cardShape,
            elevation = elevation,
            onClick = onSiteRequired,
        )

        // Intrinsic max height, together with fillMaxHeight on both children, makes the two flat
        // banners as tall as the taller one. Their equal weights split the row's width in half
        // after the 8.dp gap.
        Row(
            modifier = Modifier.height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {

            ClientAccountBanner(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                onClick = onClientAccountRequired,
            )

            // This banner's click goes to onStranaAppRequired, and the client account banner's
            // click goes to onClientAccountRequired.
            UkBanner(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                onClick = onStranaAppRequired,
            )
        }
    }
}

/**
 * The opt-in is required because LocalMinimumInteractiveComponentEnforcement is experimental
 * Material3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BuyerCatalogBanner(
    cardShape: Shape,
    elevation: Dp,
    onClick: () -> Unit,
) {
    // The card and the button inside it share the same onClick, so tapping either one fires the
    // same callback.
    BannerCard(
        modifier = Modifier.fillMaxWidth(),
        shape = cardShape,
        elevation = elevation,
        onClick = onClick,
    ) {
        // Inner padding is 16.dp on the sides and top and 12.dp on the bottom.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp)
                .padding(bottom = 12.dp),
        ) {
            // The illustration is measured at its own size plus its 32.dp start padding. With
            // weight 1f, the text column takes whatever width remains.
            Column(
                modifier = Modifier.weight(1f),
            ) {
                Text(
                    text = stringResource(R.string.buyer_catalog_title),
                    style = AppTheme.typography.headline,
                    color = AppTheme.colors.textPrimary,
                )

                VerticalSpacer(8.dp)

                Text(
                    text = stringResource(R.string.buyer_catalog_description),
                    style = AppTheme.typography.body,
                    color = AppTheme.colors.textSecondary,
                )

                VerticalSpacer(16.dp)

                // Turning off minimum interactive size enforcement stops the small button from
                // being padded out to the 48.dp Material touch target. This keeps the spacing
                // above it exactly 16.dp.
                CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                    ActionButton(
                        text = stringResource(R.string.buyer_catalog_button),
                        icon = R.drawable.ic_catalog_button,
                        size = ButtonSize.SMALL,
                        style = ButtonStyle.SECONDARY,
                        onClick = onClick,
                    )
                }
            }

            BannerIllustration(
                size = BannerSize.SMALL,
                image = ImageSource.Resource(R.drawable.img_buyer_catalog),
                modifier = Modifier.padding(start = 32.dp),
            )
        }
    }
}

/**
 * The caller's modifier carries the row weight and fillMaxHeight, so it must be passed to
 * FlatBanner for the equal sizing to apply.
 */
@Composable
private fun ClientAccountBanner(modifier: Modifier, onClick: () -> Unit) {
    FlatBanner(
        image = ImageSource.Resource(R.drawable.img_client_account),
        modifier = modifier,
        title = stringResource(R.string.client_account_title),
        description = stringResource(R.string.client_account_description),
        onClick = onClick,
    )
}

@Composable
private fun UkBanner(modifier: Modifier, onClick: () -> Unit) {
    FlatBanner(
        image = ImageSource.Resource(R.drawable.img_uk),
        modifier = modifier,
        title = stringResource(R.string.uk_title),
        description = stringResource(R.string.uk_description),
        onClick = onClick,
    )
}
