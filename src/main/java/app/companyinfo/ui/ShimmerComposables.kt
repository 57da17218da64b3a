package app.companyinfo.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Each value is a fixed lambda that can be passed directly as a lazy list item's content.
 */
object ShimmerComposables {
    val headerShimmerItem: @Composable LazyItemScope.() -> Unit = { showHeaderSimmer() }
    val addressShimmerItem: @Composable LazyItemScope.() -> Unit = { showAddressSimmer() }
    val phonesShimmerItem: @Composable LazyItemScope.() -> Unit = { showPhonesSimmer() }
    val websiteShimmerItem: @Composable LazyItemScope.() -> Unit = { showWebsiteSimmer() }
    val workTimeShimmerItem: @Composable LazyItemScope.() -> Unit = { showWorkTimeSimmer() }
    val footerShimmerItem: @Composable LazyItemScope.() -> Unit = { showFooterSimmer() }
}
