/*
 * Renders a main-page premise section from a view model's state flow: a shimmer while loading, a
 * titled card once content arrives, and nothing on error or when disabled. The shimmer and the
 * content both go through one shared column layout, so the padding and the 16.dp gap between title
 * and body stay the same when loading ends. The card shows an image, two text lines and an
 * optional wrap of tags, and a tap on it sends the section title back to the view model. The enum
 * helpers at the end choose the title string and each tag's colours and icon.
 */
package app.mainpage.premise

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.SubcomposeAsyncImage
import com.beldevia.data.model.domain.main_page.MiriTro
import com.beldevia.data.model.domain.main_page.ShortNotification
import com.beldevia.data.model.domain.main_page.ShortNotificationType
import app.phonedirectory.KoinCompositionHelper
import logging.Logger
import modifiers.clickableBackground
import org.koin.androidx.compose.koinViewModel
import components.spacerShimmer
import app.uikit.tags.ChipIconStyle
import app.uikit.tags.Tag
import ui.theme2.AppTheme
import uikit.R

@Composable
fun PremiseSectionV2(
    backgroundColor: Color = AppTheme.colors.surface,
) {
    val scope = KoinCompositionHelper.scope
    // The view model is looked up in the scope held by KoinCompositionHelper rather than in the
    // default Koin scope.
    val viewModel = koinViewModel<PremiseSectionViewModel>(scope = scope)

    // The flow is collected only while the lifecycle is at least STARTED, which is the default for
    // collectAsStateWithLifecycle, so no updates arrive while the screen is in the background.
    val state by viewModel.sectionFlow.collectAsStateWithLifecycle()
    val modifier = Modifier.background(backgroundColor)

    // Binding the value to current allows smart casts in the branches, because a delegated
    // property such as state cannot be smart cast.
    when (val current = state) {
        is OwnerPhoneState.Loading -> PremiseSectionShimmer(modifier)

        is OwnerPhoneState.Content -> PremiseSectionColumn(current, modifier, onClick = viewModel::openSection)

        // Nothing is shown for these states.
        is OwnerPhoneState.Error, is OwnerPhoneState.Disabled -> Unit
    }
}

@Composable
internal fun PremiseSectionShimmer(
    modifier: Modifier = Modifier,
    brush: Brush = SolidColor(AppTheme.colors.shimmer),
) {
    // These sizes roughly match the loaded title (half width, 23.dp tall) and the card (full
    // width, 106.dp tall), so the section changes height less when the content replaces the
    // shimmer.
    val titleModifier = Modifier.fillMaxWidth(0.5f).height(23.dp)
    val contentModifier = Modifier.fillMaxWidth().height(106.dp)
    PremiseSectionLayout(
        modifier = modifier,
        title = {
            spacerShimmer(titleModifier, brush = brush)
        },
        content = {
            spacerShimmer(contentModifier, brush = brush)
        }
    )
}

@Composable
private fun PremiseSectionLayout(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    // The caller's modifier comes first, so a background passed in covers the padded area as well.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.screen_horizontal_padding),
                vertical = 20.dp
            ),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        title()
        content()
    }
}

@Composable
private fun PremiseSectionColumn(
    content: OwnerPhoneState.Content,
    modifier: Modifier = Modifier,
    onClick: (String) -> Unit = {}
) {
    // The title is resolved once, outside the click lambda, so the click reports the same
    // localized text that is shown on screen.
    val strRes = miriTroIconRes(content.type)
    val title = stringResource(strRes)
    PremiseSectionLayout(
        modifier = modifier,
        title = {
            SectionTitleText(title)
        },
        content = {
            WelteTra(
                image = content.image,
                company = content.company,
                project = content.project,
                tags = content.tags,
                onClick = { onClick(title) },
            )
        }
    )
}

@Composable
private fun WelteTra(
    image: String,
    company: String,
    project: String,
    tags: List<ShortNotification>,
    endPadding: Dp = 24.dp,
    onClick: () -> Unit = {}
) {
    // With matchHeightConstraintsFirst, the 46.dp height decides the size, which gives a 46.dp by
    // 46.dp square with rounded corners.
    val imageModifier = Modifier
        .height(46.dp)
        .clip(RoundedCornerShape(10.dp))
        .aspectRatio(1f, matchHeightConstraintsFirst = true)
    // The shadow modifier comes before clickableBackground, so the shadow follows the full card
    // bounds and the 12.dp inner padding sits inside the clickable surface.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(8.dp, ambientColor = AppTheme.colors.shadow)
            .clickableBackground(
                shape = RoundedCornerShape(4.dp),
                color = AppTheme.colors.surface,
                onClick = onClick
            )
            .padding(12.dp)
    ) {
        // The marker sits in the top-right corner over the content, and its size equals
        // endPadding.
        Box(modifier = Modifier.align(Alignment.TopEnd)) {
            ClickMarkerIcon(endPadding)
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                PremiseImage(image, imageModifier)

                // The text column takes the rest of the row width and reserves endPadding on its
                // end side, the same value as the marker's size, so long text ends before it
                // reaches the marker.
                PremiseTextsColumn(
                    company = company,
                    project = project,
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = endPadding)
                )
            }
            // An empty tag list adds no child to this column, so no extra 12.dp gap appears
            // beneath the row.
            OptionalPremiseTags(tags, Modifier.fillMaxWidth())
        }
    }
}

/**
 * This is an exhaustive when with no else branch, so a new MiriTro will not compile until it
 * is mapped. Several types share one title string, for example DORMITORY and COMMERCIAL both map
 * to premise_type_room.
 */
private fun miriTroIconRes(item: MiriTro): Int = when (item) {
    MiriTro.FLAT,
    MiriTro.APARTMENTS,
    MiriTro.COMMUNAL_APARTMENT -> R.string.premise_type_flat

    MiriTro.DORMITORY,
    MiriTro.COMMERCIAL -> R.string.premise_type_room

    MiriTro.STOREROOM -> R.string.premise_type_storeroom

    MiriTro.PARK,
    MiriTro.PARKING_WITH_HEATING -> R.string.premise_type_parking
}

@Composable
private fun SectionTitleText(name: String) {
    Text(
        text = name,
        color = AppTheme.colors.textTitle,
        style = AppTheme.typography.title,
    )
}

@Composable
private fun ClickMarkerIcon(size: Dp) {
    Icon(
        painter = painterResource(R.drawable.ic_click_marker),
        contentDescription = null,
        modifier = Modifier.size(size),
        tint = AppTheme.colors.iconTint
    )
}

@Composable
private fun PremiseImage(
    image: String,
    modifier: Modifier = Modifier
) {
    // The loading placeholder reuses the image modifier, so the shimmer has the same 46.dp rounded
    // square. A failed load draws nothing but still keeps the space.
    SubcomposeAsyncImage(
        model = image,
        contentDescription = null,
        modifier = modifier,
        loading = { spacerShimmer(modifier) },
        error = {},
        contentScale = ContentScale.Crop,
    )
}

@Composable
private fun PremiseTextsColumn(
    company: String,
    project: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        PremiseText(company)
        PremiseText(project)
    }
}

@Composable
private fun PremiseText(name: String) {
    // Each line wraps to two lines at most and ends with an ellipsis, so a long company or project
    // name cannot grow the card without limit.
    Text(
        text = name,
        color = AppTheme.colors.textBody,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = AppTheme.typography.body
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun OptionalPremiseTags(
    tags: List<ShortNotification>,
    modifier: Modifier = Modifier,
) {
    // FlowRow wraps the tags onto new lines with 6.dp gaps both across and down. With no tags it
    // only writes a log message and draws nothing.
    if (tags.isNotEmpty()) {
        FlowRow(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            tags.forEach { PremiseTag(it) }
        }
    } else {
        Logger.i("No premise tags found")
    }
}

@Composable
private fun PremiseTag(
    notification: ShortNotification,
) {
    // The type is read once and passed to all three lookups, so the background, text colour and
    // icon always agree for a given tag.
    val localType = notification.typeCode
    Tag(
        text = notification.text,
        tagStyle = ChipIconStyle.WithStartIcon,
        color = colorBackground(localType),
        textColor = colorContent(localType),
        modifier = Modifier.height(20.dp),
        iconRes = tagIconRes(localType),
        textStyle = AppTheme.typography.body,
    )
}

@Composable
private fun colorBackground(type: ShortNotificationType): Color = when (type) {
    ShortNotificationType.SUCCESS -> AppTheme.colors.successBackground
    ShortNotificationType.INFO -> AppTheme.colors.infoBackground
    ShortNotificationType.ACCIDENT -> AppTheme.colors.errorBackground
}

@Composable
private fun colorContent(type: ShortNotificationType): Color = when (type) {
    ShortNotificationType.SUCCESS -> AppTheme.colors.successContent
    ShortNotificationType.INFO -> AppTheme.colors.infoContent
    ShortNotificationType.ACCIDENT -> AppTheme.colors.errorContent
}

/**
 * Each when has no else branch, so adding a new ShortNotificationType breaks the build until it
 * has a mapping here and in both colour helpers.
 */
private fun tagIconRes(type: ShortNotificationType): Int = when (type) {
    ShortNotificationType.SUCCESS -> R.drawable.ic_tag_success
    ShortNotificationType.INFO -> R.drawable.ic_tag_info
    ShortNotificationType.ACCIDENT -> R.drawable.ic_tag_accident
}
