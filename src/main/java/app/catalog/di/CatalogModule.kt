package app.catalog.di

import app.catalog.sort.SortOption
import app.premises3.PremisesCatalogViewModel
import app.zaltelin.ZalteLinViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The catalog of premises for sale and its sort screen, while app/di16/AppModule.kt (which would
 * bind them) stays out of the build. The list loads through city.FlowSource
 * (app.buyer.modules.modules binds it) and opens its screens through app.cities2.CitiesView.
 */
val catalogModule = module {
    viewModel { PremisesCatalogViewModel(get(), get(), get(), get(), getOrNull()) }
    // ZalteLinUi passes the result tag first, then the current sort.
    viewModel { (tag: String, sortType: SortOption) -> ZalteLinViewModel(sortType, tag, get(), get()) }
}
