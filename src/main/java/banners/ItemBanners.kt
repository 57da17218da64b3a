package banners

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import app.home.state.BannersState
import banners2.Banners
import com.beldevia.data.model.domain.categories_page.Service

/**
 * The recommended services' banners as one full-width row of the grid; nothing while there are none.
 */
fun LazyGridScope.itemBanners(
    bannersState: BannersState,
    horizontalContentPadding: Dp,
    onItemClick: (Service) -> Unit,
) {
    val services = bannersState.data.filterIsInstance<Service>()
    if (services.isEmpty()) return
    item(span = { GridItemSpan(maxLineSpan) }) {
        Banners(
            services = services,
            isCardLayout = false,
            onServiceClicked = onItemClick,
            contentPadding = PaddingValues(horizontal = horizontalContentPadding),
            spacing = horizontalContentPadding
        )
    }
}
