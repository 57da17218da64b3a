/*
 * Renders a full-width card for one main-page service: a cropped image pinned to the top, drawn
 * over a background taken from the service's color string or the screen background, with the name,
 * an optional minimum price and the tags centered on top. ServiceUi resolves the name text style
 * and the container color, then hands the service to ServiceInfo, which lays out the text column
 * and passes non-empty tag lists to ServiceTags. ServiceTags chooses a row or a column from a
 * boolean resource, and ServiceTagText draws each tag, skipping any whose code is neither NEW nor
 * DISCOUNT.
 */
package mainpage.servicesv2.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.uikit.tags.ChipIconStyle
import app.uikit.tags.Tag
import coil.compose.AsyncImage
import com.beldevia.data.model.domain.main_page.MainPageService
import com.beldevia.data.model.domain.services_common.ServiceTag
import com.beldevia.data.model.domain.services_common.ServiceTagType
import logging.Logger
import resources.MainPageFlags
import resources.MainPageIntegers
import mainpage.ReceiptsStrings
import mainpage.Spacing
import ui.theme2.AppTheme
import app.network3.FormatUtils
import app.network3.parseColorOrNull

@Composable
fun ServiceUi(service: MainPageService) {
    // The name style comes from an integer resource: 0 body medium, 1 title medium, 2 title small.
    val nameTextStyle = when (integerResource(MainPageIntegers.serviceNameStyle)) {
        0 -> AppTheme.typography.bodyMedium
        1 -> AppTheme.typography.titleMedium
        2 -> AppTheme.typography.titleSmall
        else -> {
            // Any other resource value logs a critical message and falls back to body medium, so
            // the card still renders.
            Logger.critical("Service name style not is undecided")
            AppTheme.typography.bodyMedium
        }
    }

    // A null backgroundColor gives null here without parsing; whenever this is null, the elvis
    // below falls back to the theme's screen background.
    val parsedColor = service.backgroundColor?.parseColorOrNull()

    val containerColor = parsedColor ?: AppTheme.colors.screenBackground

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(containerColor),
        contentAlignment = Alignment.Center,
    ) {
        // A null image is passed as an empty string model; the image is aligned to the top center
        // of the Box while the info column is centered, so the two can overlap.
        AsyncImage(
            model = service.image.orEmpty(),
            contentDescription = null,
            modifier = Modifier
                .padding(top = dimensionResource(Spacing.serviceImageTopPadding))
                .size(
                    height = dimensionResource(Spacing.serviceImageHeight),
                    width = dimensionResource(Spacing.serviceImageWidth),
                )
                .align(Alignment.TopCenter),
            contentScale = ContentScale.Crop,
        )
        // ServiceInfo is declared on BoxScope so it can call align(Alignment.Center) against this
        // Box.
        ServiceInfo(service, nameTextStyle)
    }
}

@Composable
private fun BoxScope.ServiceInfo(
    service: MainPageService,
    nameTextStyle: TextStyle,
) {
    Column(
        modifier = Modifier
            .padding(dimensionResource(Spacing.serviceInfoPadding))
            .align(Alignment.Center),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // Long names are cut to two lines and end with an ellipsis.
        Text(
            text = service.name,
            color = AppTheme.colors.primaryText,
            style = nameTextStyle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )

        // The price line appears only when minimalCost is non-null; the value is formatted by
        // FormatUtils.formatRubles and then inserted into the minimal-cost format string.
        service.minimalCost?.let { price ->
            Text(
                text = stringResource(ReceiptsStrings.minimalCostFormat, FormatUtils.formatRubles(price)),
                color = AppTheme.colors.primaryText,
                style = AppTheme.typography.bodySmall,
            )
        }

        // Takes whatever height is left in the column, and at least 10 dp, to separate the text
        // above from the tags below.
        Spacer(
            modifier = Modifier
                .weight(1f)
                .defaultMinSize(minHeight = 10.dp)
        )
        if (service.tags.isNotEmpty()) {
            ServiceTags(service.tags)
        }
    }
}

@Composable
private fun ServiceTags(tags: List<ServiceTag>) {
    // When the Wide flag is true, tags sit in a horizontal row 4 dp apart; otherwise they are
    // stacked and centered 2 dp apart.
    if (booleanResource(MainPageFlags.Wide)) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ServiceTagTextContent(tags)
        }
    } else {
        Column(
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ServiceTagTextContent(tags)
        }
    }
}

@Composable
private fun ServiceTagTextContent(tags: List<ServiceTag>) {
    // Tags are emitted in list order into whichever layout the caller opened.
    tags.forEach { tag -> ServiceTagText(tag) }
}

@Composable
private fun ServiceTagText(tag: ServiceTag) {
    // For an unknown code, the return here exits before anything is drawn; for example, a list of
    // NEW and one other code shows a single chip.
    val textColor = when (tag.code) {
        ServiceTagType.NEW -> AppTheme.colors.newTagText
        ServiceTagType.DISCOUNT -> AppTheme.colors.discountTagText
        else -> return
    }

    val backgroundColor = when (tag.code) {
        ServiceTagType.NEW -> AppTheme.colors.newTagBackground
        ServiceTagType.DISCOUNT -> AppTheme.colors.discountTagBackground
        else -> return
    }

    // Each kept tag is drawn as an icon-less chip with a 4 dp corner radius, using its own theme
    // text and background colors.
    Tag(
        text = tag.label,
        tagStyle = ChipIconStyle.NoIcon,
        color = backgroundColor,
        textColor = textColor,
        cornerRadius = 4.dp,
        paddings = PaddingValues(horizontal = 4.dp, vertical = 2.dp),
        textStyle = AppTheme.typography.bodyMedium,
    )
}
