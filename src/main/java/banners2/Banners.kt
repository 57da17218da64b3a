/*
 * Lays out every service as a banner in one horizontally scrolling row and forwards each click,
 * with its Service, to onServiceClicked. isCardLayout picks BannerItemV2 or BannerItem for all
 * entries.
 */
package banners2

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset
import com.beldevia.data.model.domain.categories_page.Service

@Composable
fun Banners(
    services: List<Service>,
    isCardLayout: Boolean,
    onServiceClicked: (Service) -> Unit,
    contentPadding: PaddingValues = PaddingValues(horizontal = 0.dp),
    spacing: Dp = 0.dp
) {
    // Modifier order matters: padding comes after horizontalScroll, so contentPadding scrolls with
    // the items instead of clipping them. The gap between items is always 8dp, whatever spacing
    // is.
    Row(
        modifier = Modifier
            // Hack to pretend that banners has bigger width than it actually has
            .layout { measurable, constraints ->
                val p = measurable.measure(constraints.offset(horizontal = spacing.roundToPx() * 2))
                layout(p.width, p.height) { p.place(0, 0) }
            }
            .horizontalScroll(rememberScrollState())
            .padding(contentPadding)
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        for (service in services) {
            if (isCardLayout) {
                // Each lambda captures its own loop service, so a click reports the banner's own
                // entry.
                BannerItemV2(service) { onServiceClicked(service) }
            } else {
                BannerItem(service) { onServiceClicked(service) }
            }
        }
    }
}
