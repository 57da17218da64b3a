package app.catalog.di

import app.catalog.filter.CatalogFilterRepositoryV2Impl
import app.catalog.sort.SortOption
import app.catalogfilter.ui2.CatalogFilterViewModel
import app.filter.FilterData
import app.filter4.FilterPresetViewModel
import app.preset.Preset
import app.premises3.PremisesCatalogViewModel
import app.zaltelin.ZalteLinViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The catalog of premises for sale and its sort screen. The list loads through city.FlowSource
 * (app.buyer.modules.modules binds it) and opens its screens through app.cities2.CitiesView; that router and
 * the filter's (its "show all" opens the list selection) are app/di16/DependencyModule.kt's.
 */
val catalogModule = module {
    // The filter presets and their full list (app/di41/ConsultationModuleKt.kt, out of the build, would bind these).
    viewModel { (tag: String) -> FilterPresetViewModel(tag, get(), get(), get(), getOrNull()) }
    viewModel { (tag: String, slug: String?, presets: List<Preset>) -> filterpreset.SelectionViewModel(tag, slug, presets, get(), get()) }
    viewModel { PremisesCatalogViewModel(get(), get(), get(), get(), getOrNull()) }
    // ZalteLinUi passes the result tag first, then the current sort.
    viewModel { (tag: String, sortType: SortOption) -> ZalteLinViewModel(sortType, tag, get(), get()) }
    // The filter screen (isFlatLayout false) and the catalogue's own filter section (true, which shows
    // only the promotions) both hold every filter of the category: the filter data a view model hands
    // back is rebuilt from its items (applyItems), so a section holding the promotions alone would drop
    // the price, rooms ... applied on the filter screen when a promotion is picked.
    viewModel { (tag: String, isFlatLayout: Boolean, filterData: FilterData) ->
        CatalogFilterViewModel(
            tag, isFlatLayout, filterData, get(),
            CatalogFilterRepositoryV2Impl(false, get(named("buyer_apollo_client")), get()),
            get(), get(), getOrNull(),
        )
    }
}
