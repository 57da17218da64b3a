/*
 * Renders a service card in Jetpack Compose, with a cropped banner image on the left and a column
 * holding the title, an optional price, tags and a rating. The row is sized to its tallest child,
 * so the image, which fills the row's height with a 106 dp minimum, stretches to match the text
 * column. Price and rating are built as annotated strings. The rating embeds a star icon and a
 * small dot through inline content, looked up by ids that must match the keys returned by
 * getRangingTextContent. Tags whose code is neither NEW nor DISCOUNT are not drawn.
 */
package app.services.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.beldevia.data.model.domain.services.Service
import com.beldevia.data.model.domain.services.ServicePrice
import com.beldevia.data.model.domain.services.ServiceRating
import com.beldevia.data.model.domain.services_common.ServiceTag
import com.beldevia.data.model.domain.services_common.ServiceTagType
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.Format
import java.util.Locale
import services.R
import uikit.composition.VerticalSpacer
import app.uikit.tags.Tag
import app.uikit.tags.ChipIconStyle
import ui.theme2.AppTheme

//region Image
@Composable
fun ServiceImage(imageUrl: String?) {
    // The width is fixed at 106 dp and the image fills the row's height, so Crop scales the image
    // to cover that slot and trims whatever overflows instead of distorting it.
    AsyncImage(
        model = imageUrl,
        contentDescription = null,
        modifier = Modifier
            .fillMaxHeight()
            .defaultMinSize(minHeight = 106.dp)
            .width(106.dp),
        contentScale = ContentScale.Crop
    )
}
//endregion

//region Price
@Composable
fun ServicePriceUI(priceData: ServicePrice) {
    // remember keeps one formatter across recompositions. The pattern groups thousands and shows
    // at most two fraction digits, and the separators are overridden after the locale's symbols
    // are fetched, so 12345.5 prints as "12 345,5", 1000 as "1 000" and 99.999 as "100".
    val format: Format = remember {
        DecimalFormat(
            "###,##0.##", DecimalFormatSymbols.getInstance(Locale.getDefault()).apply {
                decimalSeparator = ','
                groupingSeparator = ' '
            }
        )
    }
    // The current price is passed through the price_monetary resource with the ruble sign
    // appended. The past price follows after a space, struck through in the secondary color.
    // Either price may be null, and if both are null the text is empty, which is why ServiceUi
    // skips this composable in that case.
    val builderText = buildAnnotatedString {
        priceData.minValue?.let {
            append(stringResource(R.string.price_monetary, format.format(it) + " ₽"))
        }
        priceData.pastValue?.let {
            append(" ")
            withStyle(
                style = SpanStyle(
                    textDecoration = TextDecoration.LineThrough,
                    color = AppTheme.colors.textSecondary
                )
            ) {
                append(format.format(it) + " ₽")
            }
        }
    }
    Text(
        text = builderText,
        color = AppTheme.colors.textPrimary,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.body,
    )
}
//endregion

//region Rating
@Composable
private fun ServiceRatingUi(rating: ServiceRating) {
    // The star and the value appear only when a value exists, and the count segment appears only
    // when a count exists. "star_id" and "circle_id" must match the keys of the map passed as
    // inlineContent below, since those keys decide what is drawn in each placeholder.
    val builderText = buildAnnotatedString {
        if (rating.value != null) {
            appendInlineContent("star_id")
            append(" ")
            append(rating.value.toString())
        }
        rating.count?.let {
            // The count is converted with toInt, and that single number both selects the plural
            // form and fills the number in the review string.
            val count = it.toInt()
            withStyle(
                style = SpanStyle(
                    color = AppTheme.colors.textSecondary
                )
            ) {
                append(" ")
                appendInlineContent("circle_id")
                append(" ")
                append(pluralStringResource(R.plurals.review, count, count))
            }
        }
    }

    // The tertiary color applies to the star, the value and the spaces around them, while the
    // count segment overrides it with its own secondary-color span.
    Text(
        text = builderText,
        color = AppTheme.colors.textTertiary,
        style = AppTheme.typography.body,
        inlineContent = getRangingTextContent()
    )
}
//endregion

//region InlineContent
@Composable
private fun getRangingTextContent(): Map<String, InlineTextContent> = mapOf(
    "star_id" to InlineTextContent(
        placeholder = Placeholder(
            width = 13.sp,
            height = 13.sp,
            placeholderVerticalAlign = PlaceholderVerticalAlign.Center
        ),
        children = {
            Icon(
                imageVector = Icons.Filled.Star,
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )
        }
    ),
    "circle_id" to InlineTextContent(
        placeholder = Placeholder(
            width = 4.sp,
            height = 4.sp,
            placeholderVerticalAlign = PlaceholderVerticalAlign.Center
        ),
        children = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        color = AppTheme.colors.textSecondary,
                        shape = CircleShape
                    )
            )
        }
    )
)
//endregion

//region Tag
@Composable
private fun ServiceTagText(tag: ServiceTag) {
    // For an unrecognised code this returns before anything is emitted, so the tag takes no space
    // in the row. The second when repeats the same rule when it picks the text color.
    val containerColor = when (tag.code) {
        ServiceTagType.NEW -> AppTheme.colors.tagNewContainer
        ServiceTagType.DISCOUNT -> AppTheme.colors.tagDiscountContainer
        else -> return
    }
    val textColor = when (tag.code) {
        ServiceTagType.NEW -> AppTheme.colors.tagNewContent
        ServiceTagType.DISCOUNT -> AppTheme.colors.tagDiscountContent
        else -> return
    }
    Tag(
        text = tag.label.uppercase(),
        tagStyle = ChipIconStyle.NoIcon,
        color = containerColor,
        textColor = textColor,
        cornerRadius = 4.dp,
        textStyle = AppTheme.typography.caption
    )
}

@Composable
private fun ServiceTags(
    tags: List<ServiceTag>,
) {
    // spacedBy puts 8 dp only between children that are actually emitted, so skipped tags leave no
    // extra gap.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        tags.forEach { ServiceTagText(it) }
    }
}
//endregion

//region Title
@Composable
fun ServiceTitle(
    title: String,
) {
    Text(
        text = title,
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.title,
    )
}
//endregion

//region ServiceUi
@Composable
fun ServiceUi(
    service: Service,
) {
    // IntrinsicSize.Max makes the row take the tallest intrinsic height of its children, which
    // gives the image's fillMaxHeight a bounded height equal to the text column's.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.cardBackground)
            .height(IntrinsicSize.Max),
    ) {
        ServiceImage(service.bannerImage)
        Column(
            modifier = Modifier
                .padding(8.dp)
                .defaultMinSize(minHeight = 106.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            ServiceTitle(service.name)
            // This guard keeps an empty Text out of the column, where it would still take up a
            // line and an extra 4 dp gap.
            if (service.price.minValue != null || service.price.pastValue != null)
                ServicePriceUI(service.price)
            ServiceTags(service.tags)
            VerticalSpacer()
            ServiceRatingUi(service.rating)
        }
    }
}
//endregion
