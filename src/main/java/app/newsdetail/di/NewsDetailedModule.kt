package app.newsdetail.di

import app.newsdetail.NewsDetailedViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The news page's view model, by the news slug given as its parameter. The tree's registry for it,
 * app/menu/AppModules.kt, stays out (part K's); this module binds the same definition until it is in.
 */
val newsDetailedModule = module {
    viewModel { params -> NewsDetailedViewModel(params.get(), get(), get(), get(), get()) }
}
