/*
 * Renders a fixed-width clickable banner card for a Service, with a text column on the left and an
 * optional cropped image on the right. BannerItemV2 passes the service's name, minimal cost and
 * image URL down to private helpers. The title column takes whatever row width the image leaves. A
 * null cost or a null image leaves that piece out rather than drawing a placeholder.
 */
package banners2

import app.network3.FormatUtils as PriceFormatter
import app.html.ClickableCard
import uikit.composition.WeightSpacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.beldevia.data.model.domain.categories_page.Service
import resources.R
import theme.AppTheme

/**
 * This is a RowScope extension so it can use align(Alignment.Bottom), which keeps the image on the
 * row's bottom edge when a long title makes the card taller than the 74dp image.
 */
@Composable
private fun RowScope.BannerImage(imageUrl: String) {
    AsyncImage(
        imageUrl,
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = Modifier
            .height(74.dp)
            .width(94.dp)
            .align(Alignment.Bottom),
    )
}

@Composable
fun BannerItemV2(service: Service, onClick: () -> Unit) {
    ClickableCard(onClick = onClick) {
        // The width is fixed, but the height only has a floor, so up to three title lines plus the
        // price can grow the card past 102dp.
        Row(
            modifier = Modifier
                .width(228.dp)
                .heightIn(min = 102.dp)
                .background(AppTheme.colors.surface),
        ) {
            // weight(1f) gives the column all the width the 94dp image does not use, or the full
            // 228dp when there is no image.
            BannerTitleColumn(
                modifier = Modifier.weight(1f),
                name = service.name,
                minimalCost = service.minimalCost
            )
            // Copying the property to a local lets the null check smart-cast it to String, which a
            // property of another class may not allow.
            val bannerImage = service.bannerImage
            if (bannerImage != null) {
                BannerImage(bannerImage)
            }
        }
    }
}

@Composable
private fun BannerPrice(price: Float) {
    // The price is formatted by formatRubles and then inserted into the banner_price resource
    // string; there is no end padding because the image or the card edge follows.
    Text(
        text = stringResource(R.string.banner_price, PriceFormatter.formatRubles(price)),
        modifier = Modifier.padding(top = 12.dp, start = 12.dp, bottom = 12.dp),
        color = AppTheme.colors.primary,
        style = AppTheme.typography.caption
    )
}

@Composable
private fun BannerTitle(title: String) {
    // Titles longer than three lines are cut with an ellipsis, which keeps the card height
    // bounded.
    Text(
        text = title,
        modifier = Modifier.padding(start = 12.dp, top = 12.dp),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.subtitle,
        maxLines = 3,
        overflow = TextOverflow.Ellipsis,
    )
}

@Composable
private fun BannerTitleColumn(
    modifier: Modifier = Modifier,
    name: String,
    minimalCost: Float?,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        BannerTitle(title = name)
        WeightSpacer()
        // Without a minimal cost, only the title and spacer are drawn.
        if (minimalCost != null) {
            BannerPrice(minimalCost)
        }
    }
}
