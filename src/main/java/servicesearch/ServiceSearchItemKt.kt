/*
 * Renders one row of a service search result: a 48 dp cropped banner image, a column holding the
 * name above a subtitle line, and a star rating at the end when the service has one.
 * ServiceSearchItem is the public entry point. It reads fields from the Service and passes plain
 * values down to the private composables. The subtitle combines an optional price with a row of
 * tags. Only NEW and DISCOUNT tags draw anything, and round dots are placed between tag positions.
 */
package servicesearch

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.uikit.tags.ChipIconStyle
import app.uikit.tags.Tag
import coil.compose.AsyncImage
import com.beldevia.data.model.domain.services.Service
import com.beldevia.data.model.domain.services_common.ServiceTag
import com.beldevia.data.model.domain.services_common.ServiceTagType
import uikit.composition.HeightSpacer
import uikit.composition.WidthSpacer
import app.network3.FormatUtils
import kotlin.math.round
import docs.res.labels.IconIds
import docs.res.labels.Strings
import ui.theme2.AppTheme

/**
 * Keeps one decimal place by scaling, rounding and scaling back: 4.26 becomes 42.6, rounds to
 * 43.0, then gives 4.3. Float toString means a whole value prints as "4.0".
 */
private fun formatRating(rating: Float): String =
    (round(rating * 10) / 10).toString()

@Composable
private fun ServiceNameText(name: String) {
    Text(
        text = name,
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.title
    )
}

@Composable
private fun ServicePriceText(price: Float) {
    Text(
        text = stringResource(Strings.servicePrice, FormatUtils.formatWholeRublesFloat(price)),
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.caption
    )
    // The spacer is emitted together with the price text, so the 4 dp gap before the tags appears
    // only when a price is shown.
    WidthSpacer(4.dp)
}

@Composable
private fun ServiceRating(rating: Float) {
    Row {
        Image(
            painter = painterResource(IconIds.iconRes),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(AppTheme.colors.ratingStar)
        )
        // Puts a 2 dp gap between the tinted star icon and the number.
        WidthSpacer(2.dp)

        Text(
            modifier = Modifier,
            text = formatRating(rating),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.caption
        )
    }
}

@Composable
private fun ServiceSearchImage(banner: String?) {

    // Always takes a fixed 48 dp square, and Crop fills it regardless of the banner's aspect
    // ratio.
    AsyncImage(
        modifier = Modifier.size(48.dp),
        model = banner,
        contentDescription = null,
        contentScale = ContentScale.Crop
    )
}





@Composable
fun ServiceSearchItem(
    service: Service,
) {

    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {

        ServiceSearchImage(service.bannerImage)
        WidthSpacer(12.dp)

        // Weight 1f gives the text column all remaining width, which pushes the rating to the
        // row's end edge.
        Column(modifier = Modifier.weight(1f)) {
            ServiceNameText(name = service.name)
            HeightSpacer(4.dp)
            ServiceSubtitle(
                price = service.price.minValue,
                tags = service.tags,
            )
        }
        // The rating and its leading spacer are emitted only for a non-null value, so an unrated
        // service shows no star.
        service.rating.value?.let {
            WidthSpacer(4.dp)
            ServiceRating(rating = it)
        }
    }
}

@Composable
private fun ServiceSubtitle(
    price: Float?,
    tags: List<ServiceTag>,
) {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.Bottom
    ) {
        // Both a null price and a price of exactly 0f show no price text and no trailing spacer.
        price?.let { priceOrNull ->
            if (priceOrNull != 0f) {
                ServicePriceText(price = priceOrNull)
            }
        }

        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {

            tags.forEachIndexed { index, tag ->
                ServiceTagText(
                    text = tag.label,
                    tagType = tag.code
                )
                // Dots are decided by list position, one after every tag except the last.
                if (index != tags.lastIndex) {
                    TagGap()
                }
            }
        }
    }
}

@Composable
private fun ServiceTagText(
    text: String,
    tagType: ServiceTagType
) {

    // Only new and discount tags are shown
    val color = when (tagType) {
        // Any other type reaches the else branch, which returns from the composable before Tag is
        // called, so nothing is emitted for it.
        ServiceTagType.NEW -> AppTheme.colors.tagNew
        ServiceTagType.DISCOUNT -> AppTheme.colors.tagDiscount
        else -> return
    }

    // The label is uppercased and drawn in gray with zero padding around it.
    Tag(
        text = text.uppercase(),
        tagStyle = ChipIconStyle.NoIcon,
        color = color,
        textColor = Color.Gray,
        paddings = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
        textStyle = AppTheme.typography.tag
    )
}

// Round dot separating adjacent tags
@Composable
private fun TagGap() {
    // Draws a 4 dp circle with 4 dp of padding on each side, so each separator takes 12 dp of
    // width.
    Box(
        modifier = Modifier
            .padding(horizontal = 4.dp)
            .size(4.dp)
            .background(AppTheme.colors.separator, CircleShape)
    )
}
