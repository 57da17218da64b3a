/*
 * Six composable lambdas, each typed to run inside a lazy list item scope. Each lambda only calls
 * one placeholder composable for a section of the screen, so lists can use them directly as
 * loading items.
 */
package app.companyinfo.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ShimmerComposables {
    val headerShimmerItem: @Composable LazyItemScope.() -> Unit = { CompanyInfoHeaderSimmer() }
    val addressShimmerItem: @Composable LazyItemScope.() -> Unit = { CompanyInfoAddressSimmer() }
    val phonesShimmerItem: @Composable LazyItemScope.() -> Unit = { CompanyInfoPhonesShimmer() }
    val websiteShimmerItem: @Composable LazyItemScope.() -> Unit = { CompanyInfoWebsiteShimmer() }
    val workTimeShimmerItem: @Composable LazyItemScope.() -> Unit = { CompanyInfoWorkTimeShimmer() }
    val footerShimmerItem: @Composable LazyItemScope.() -> Unit = { CompanyInfoFooterShimmer() }
}
