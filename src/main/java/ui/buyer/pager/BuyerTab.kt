package ui.buyer.pager

import com.beldevia.strana_android.R

/**
 * A tab of the buyer pager's bar: its label and icon resources.
 */
enum class BuyerTab(val title: Int, val icon: Int) {
    BACK(R.string.catalog_tab_back, R.drawable.ic_back),
    MAIN(R.string.catalog_tab_main, R.drawable.uikit_placeholder),
    PROJECTS(R.string.catalog_tab_projects, R.drawable.ic_building),
    CATALOG(R.string.catalog_tab_catalog, R.drawable.ic_catalog_button),
    NEWS(R.string.catalog_tab_news, R.drawable.uikit_placeholder),
    FAVOURITES(R.string.catalog_tab_favourites, R.drawable.ic_favorite_24),
}
