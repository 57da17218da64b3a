/*
 * Shows a horizontally scrolling row of premium service cards under a title row with a dismiss
 * button. ServicesSectionUi reads ServicesViewModel state, resolved from the current feature
 * scope, and shows a shimmer while loading. Otherwise it hands the data down through
 * ServicesSectionContent and ServicesSectionBody. A flag in the state picks one of two card
 * layouts, and both use CardTitle. Card taps go to viewModel.openService, and the dismiss button
 * calls onExit on the container events when they are present.
 */
package servicesection

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import buttons.Button
import buttons.ButtonSize
import chips.ServiceTagChip
import chips.TagIcon
import coil.compose.AsyncImage
import locals.LocalContainerEvents
import logging.Logger
import org.koin.androidx.compose.koinViewModel
import premium.PremiumService
import resources.R
import scopes.FeatureScope
import spacers.FillSpacer
import uikit.composition.VerticalSpacer
import spacers.WeightSpacer
import tags.ServiceTagLabels
import theme.AppTheme
import services.premium.ServicesViewModel

@Composable
fun ServicesSectionUi(paddings: PaddingValues) {
    // This can be null, and then the dismiss button does nothing because onDismiss uses a safe
    // call.
    val eventsSender = LocalContainerEvents.current
    val viewModel = koinViewModel<ServicesViewModel>(scope = FeatureScope.current)
    // collectAsState recomposes this function on each new state, switching between shimmer and
    // content as loading changes.
    val state by viewModel.state.collectAsState()

    // While loading, the shimmer replaces the whole section, so data and the card-layout flag are
    // ignored.
    if (state.loading) {
        Shimmer(paddings)
    } else {
        ServicesSectionContent(
            paddings = paddings,
            data = state.data,
            servicesAndOffersNewEnabled = state.servicesAndOffersNewEnabled,
            onDismiss = { eventsSender?.onExit() },
            onServiceClick = viewModel::openService,
        )
    }
}

@Composable
private fun ServicesSectionContent(
    paddings: PaddingValues,
    data: List<PremiumService>,
    servicesAndOffersNewEnabled: Boolean,
    onDismiss: () -> Unit,
    onServiceClick: (PremiumService) -> Unit,
) {
    // Horizontal insets go to the title and the card row, vertical insets to the whole section
    val horizontalPaddings = PaddingValues(
        start = paddings.calculateStartPadding(LayoutDirection.Ltr),
        end = paddings.calculateEndPadding(LayoutDirection.Ltr),
    )
    val verticalPaddings = PaddingValues(
        top = paddings.calculateTopPadding(),
        bottom = paddings.calculateBottomPadding(),
    )
    // The background comes before the padding, so the screen background also fills the top and
    // bottom inset area.
    Column(
        modifier = Modifier
            .background(AppTheme.colors.screenBackground)
            .padding(verticalPaddings),
    ) {
        Title(horizontalPaddings, onDismiss)

        VerticalSpacer(12.dp)

        ServicesSectionBody(horizontalPaddings, data, servicesAndOffersNewEnabled, onServiceClick)
    }
}

@Composable
private fun ServicesSectionBody(
    paddings: PaddingValues,
    data: List<PremiumService>,
    servicesAndOffersNewEnabled: Boolean,
    onServiceClick: (PremiumService) -> Unit,
) {
    // The padding comes after horizontalScroll, so the horizontal insets sit inside the scrolled
    // content and move with the cards instead of staying fixed at the edges. IntrinsicSize.Min
    // sizes the row from its children's minimum intrinsic heights.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(paddings)
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Cards appear in list order, one per service; an empty list leaves an empty row below the
        // title.
        data.forEach { service ->
            if (servicesAndOffersNewEnabled) {
                PremiumServiceV2(service, onServiceClick)
            } else {
                PremiumService(service, onServiceClick)
            }
        }
    }
}

@Composable
private fun Title(paddings: PaddingValues, onDismiss: () -> Unit) {
    Row(
        modifier = Modifier.padding(paddings),
    ) {
        Text(
            text = stringResource(R.string.services_section_title),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.title,
        )

        WeightSpacer(0.1f)

        // Tapping this only calls onDismiss; it does not touch the view model.
        Button(
            text = stringResource(R.string.services_section_action),
            size = ButtonSize.LARGE,
            onClick = onDismiss,
        )
    }
}

@Composable
private fun PremiumService(
    service: PremiumService,
    onClick: (PremiumService) -> Unit,
) {
    // The remembered source together with indication = null means taps show no ripple or pressed
    // feedback.
    val interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
    // Clickable comes before the background, so the tap area is the full rectangle, not clipped to
    // the rounded shape. The 8dp padding is applied last and insets both the title and the image.
    Column(
        modifier = Modifier
            .width(132.dp)
            .heightIn(min = 158.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onClick(service) },
            )
            .background(
                color = AppTheme.colors.cardBackground,
                shape = RoundedCornerShape(12.dp),
            )
            .padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        CardTitle(service)
        FillSpacer()
        // The image spans the padded card width at 56dp tall, cropped to fill and clipped to the
        // theme's medium shape. If loading fails, the small fallback is shown.
        AsyncImage(
            model = service.icon,
            contentDescription = null,
            modifier = Modifier
                .height(56.dp)
                .fillMaxWidth()
                .clip(AppTheme.shapes.medium),
            error = ServiceImageFallback.Small,
            contentScale = ContentScale.Crop,
        )
    }
}

@Composable
private fun PremiumServiceV2(
    service: PremiumService,
    onClick: (PremiumService) -> Unit,
) {
    val interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
    // The clip comes first, so the tap area and background both follow the 12dp rounded corners.
    // There is no column padding, so only the title is inset and the image can touch the card
    // edges.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .width(132.dp)
            .heightIn(min = 158.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onClick(service) },
            )
            .background(AppTheme.colors.cardBackground),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        CardTitle(service, Modifier.padding(8.dp))
        FillSpacer()
        // The image has a fixed 83 by 106 dp size and is pinned to the end edge, so a 132dp card
        // leaves 26dp of space at its start. The large fallback is used on failure.
        AsyncImage(
            model = service.icon,
            contentDescription = null,
            modifier = Modifier
                .height(83.dp)
                .width(106.dp)
                .align(Alignment.End),
            error = ServiceImageFallback.Large,
            contentScale = ContentScale.Crop,
        )
    }
}

@Composable
private fun CardTitle(
    service: PremiumService,
    modifier: Modifier = Modifier,
) {
    Column(modifier) {
        // Long titles are cut at two lines with an ellipsis, and descriptions are cut the same
        // way.
        Text(
            text = service.title,
            color = AppTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTheme.typography.subtitle,
        )

        // An empty description drops the subtitle line entirely. The log call runs on every
        // composition of the card, not just once per service.
        if (service.description.isNotEmpty()) {
            Text(
                text = service.description,
                color = AppTheme.colors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTheme.typography.caption,
            )
        } else {
            Logger.log("Service subtitle is hidden cause description is empty")
        }


        // The 6dp gap and the chip appear only when a tag is present. The chip's text comes from
        // ServiceTagLabels.labelText applied to the tag's label, not from the raw label.
        service.tag?.let {
            VerticalSpacer(6.dp)

            ServiceTagChip(
                label = ServiceTagLabels.labelText(it.label),
                icon = TagIcon.NoIcon,
                background = AppTheme.colors.tagBackground,
                textColor = AppTheme.colors.tagText,
                cornerRadius = 4.dp,
                contentPadding = PaddingValues(horizontal = 4.dp, vertical = 2.dp),
                textStyle = AppTheme.typography.caption,
            )
        }
    }
}
