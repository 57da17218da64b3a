/*
 * Draws a fixed 228 by 102 dp clickable card for a Service, with the banner image pinned to the
 * right edge and a text column laid over it. The column fills the card and shows the name at the
 * top and, when a minimal cost exists, a formatted price below the spacer. Clicks go straight to
 * the caller's onClick.
 */
package banners2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.html.ClickableCard
import uikit.composition.WeightSpacer
import coil.compose.AsyncImage
import com.beldevia.data.model.domain.categories_page.Service
import res.R
import theme.AppTheme
import app.network3.FormatUtils as PriceFormatter

@Composable
fun BannerItem(
    service: Service,
    onClick: () -> Unit
) = ClickableCard(onClick = onClick) {
    Box(
        modifier = Modifier
            .size(width = 228.dp, height = 102.dp)
            .background(AppTheme.colors.backgroundSecondary)
    ) {
        // The image is added before the text column, so the Box paints the title and price on top
        // of it.
        BannerImage(service.bannerImage)
        BannerTitleColumn(service.name, service.minimalCost)
    }
}

@Composable
private fun BoxScope.BannerImage(url: String?) {
    // With no URL nothing is drawn, and the card background shows instead.
    if (url == null) return
    AsyncImage(
        model = url,
        contentDescription = null,
        modifier = Modifier
            .align(Alignment.CenterEnd)
            .height(100.dp)
    )
}

@Composable
private fun BannerTitleColumn(
    title: String,
    price: Float?,
) {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        BannerTitle(title)
        WeightSpacer()
        // A null price leaves only the title, with no price line.
        if (price != null) BannerPrice(price)
    }
}

@Composable
private fun BannerTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier
            .padding(start = 12.dp, top = 12.dp, end = 64.dp),
        color = AppTheme.colors.textPrimary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = AppTheme.typography.title
    )
}

@Composable
private fun BannerPrice(sum: Float) {
    // The formatted amount is passed as the argument of the banner_price string resource.
    val priceString = stringResource(R.string.banner_price, PriceFormatter.formatRubles(sum))
    Text(
        text = priceString,
        modifier = Modifier.padding(
            start = 12.dp,
            end = 64.dp,
            bottom = 12.dp,
            top = 12.dp
        ),
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.body
    )
}
