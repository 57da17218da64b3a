/*
 * Renders a premises section: a title above a tappable card that shows a premise image, a title
 * with company and residential complex names, an arrow, and an optional list of short
 * notifications. PremiseSectionUi gets a PremiseViewModel through Koin and collects its state. It
 * then shows one of three things: a shimmer placeholder while loading, the content when data is
 * present, or only an error log otherwise. State values flow down through PremiseSectionContent
 * and PremiseCard into the smaller composables, and taps flow back up through onClick to the view
 * model's openPremise.
 */
package cyderia.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.beldevia.data.model.domain.main_page.ShortNotification

import org.koin.androidx.compose.koinViewModel

import app.premium2.PremiseSectionData2
import app.premise.section.PremiseViewModel

import uikit.composition.VerticalSpacer

import logging.Logger2

import resources.R

import ui.theme2.AppTheme

@Composable
private fun ServicesSectionTitle() {
    Text(
        text = stringResource(R.string.services_section_title),
        color = AppTheme.colors.primary,
        style = AppTheme.typography.titleSmall
    )
}

/**
 * Declared on RowScope so it can use align(Alignment.Top), which pins the arrow to the top of the
 * row and overrides the row's vertical centering.
 */
@Composable
private fun RowScope.ArrowIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_arrow), contentDescription = null,
        modifier = Modifier.align(Alignment.Top), tint = AppTheme.colors.icon,
    )
}

/**
 * The kind derived from typeCode supplies the background, icon, icon tint and text color. Because
 * the first padding comes before clip, the outer 4dp of vertical space stays outside the rounded
 * background. The second padding insets the content inside it.
 */
@Composable
private fun Notification(notification: ShortNotification) {
    val notificationKind = toNotificationKind(notification.typeCode)
    Row(
        Modifier
            .padding(vertical = 4.dp)
            .clip(RoundedCornerShape(20.dp))
            .background(notificationKind.color())
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(notificationKind.icon),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(notificationKind.tint()),
        )
        Text(
            text = notification.text,
            modifier = Modifier
                .padding(start = 4.dp)
                .align(Alignment.CenterVertically),
            color = notificationKind.textColor(),
            style = AppTheme.typography.bodySmall
        )
    }
}

@Composable
private fun Notifications(list: List<ShortNotification>) {
    // An empty list emits nothing, so no empty Column takes up space in the card.
    if (list.isNotEmpty()) {
        Column {
            // key(it.id) ties each row's composition to its notification id, so rows keep their
            // own state when items are added, removed or reordered.
            list.forEach { key(it.id) { Notification(it) } }
        }
    }
}

/**
 * onClick receives the premise id together with the title shown on the card.
 */
@Composable
private fun PremiseCard(
    data: PremiseSectionData2, image: Painter, title: String,
    showNotifications: Boolean, onClick: (String, String) -> Unit,
) {
    // The clickable modifier comes first, so the whole card, padding included, reacts to taps. The
    // 12dp padding comes after the background, so the inset sits inside the surface shape.
    Column(
        Modifier
            // Clickable without a ripple indication
            .clickable(
                interactionSource = null,
                indication = null,
                onClick = { onClick(data.premiseId, title) })
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .background(AppTheme.colors.surface, AppTheme.shapes.medium)
            .padding(12.dp), verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PremiseImage(image)
            NortaVia(
                title, data.companyName, data.residentialComplexName)
            ArrowIcon()
        }
        // The caller passes state.isTagsAvailable here, so notifications appear only when that
        // flag is set.
        if (showNotifications) {
            Notifications(data.shortNotifications)
        }
    }
}

/**
 * The height is fixed at 46dp and padding is applied after the background. The picture itself
 * therefore gets 46 − 2×13 = 20dp of height inside its tinted frame.
 */
@Composable
private fun PremiseImage(image: Painter) {
    Image(
        painter = image, contentDescription = null,
        modifier = Modifier
            .height(46.dp)
            .background(AppTheme.colors.imageBackground, AppTheme.shapes.image)
            .padding(13.dp),
        contentScale = ContentScale.Crop
    )
}

/**
 * weight(1f) gives this column whatever row width the image and arrow leave, so long text wraps
 * instead of pushing the arrow out. Both subtitles share one Text joined by a newline, so "A" and
 * "B" render as two lines.
 */
@Composable
private fun RowScope.NortaVia(
    title: String, subtitle1: String, subtitle2: String,
) {
    Column(
        Modifier.weight(1f)
    ) {
        Text(title, color = AppTheme.colors.primary, style = AppTheme.typography.titleMedium)
        VerticalSpacer(4.dp)
        Text(
            text = "$subtitle1\n$subtitle2", color = AppTheme.colors.secondary,
            style = AppTheme.typography.bodyMedium
        )
    }
}

@Composable
private fun PremiseSectionContent(
    contentPadding: PaddingValues, data: PremiseSectionData2, image: Painter, title: String,
    showNotifications: Boolean, onClick: (String, String) -> Unit
) {
    // Background comes before padding, so the background color also fills the padded margin.
    Column(
        Modifier
            .background(AppTheme.colors.background)
            .padding(contentPadding)
    ) {
        ServicesSectionTitle()
        VerticalSpacer(12.dp)
        PremiseCard(data,  image, title, showNotifications, onClick)
    }
}

@Composable
fun PremiseSectionUi(
    contentPadding: PaddingValues = PaddingValues(
        start = dimensionResource(R.dimen.screen_horizontal_padding),
        top = 20.dp,
        end = dimensionResource(R.dimen.screen_horizontal_padding),
        bottom = 8.dp,
    ),
) {
    val viewModel = koinViewModel<PremiseViewModel>()
    // Reading .value during composition makes the section recompose on every new state.
    val state = viewModel.state.collectAsState().value
    // Loading is checked first, so any data already present is hidden behind the shimmer until
    // loading ends.
    if (state.loading) {
        PremiseSectionShimmer(contentPadding)
    } else if (state.data != null) {
        PremiseSectionContent(
            contentPadding, state.data, state.icon.painter(), state.title.string(),
            state.isTagsAvailable, remember(viewModel) {
                viewModel::openPremise
            })
    } else {
        // This branch is reached when loading is false and data is null, so nothing is drawn for
        // the section.
        Logger2.error("Incorrect state of premise section, state = $state")
    }
}
