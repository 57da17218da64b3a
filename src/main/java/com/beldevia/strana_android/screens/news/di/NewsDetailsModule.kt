package com.beldevia.strana_android.screens.news.di

import analytics.NewsAndNotificationsAnalytics
import app.auth2.AuthSource
import app.auth2.NewsRepositoryImpl
import com.beldevia.strana_android.screens.news.news_details.NewsDetailsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The event details screen: its view model (the event id is the one parameter), the news
 * repository and the analytics it reports to.
 */
val newsDetailsModule = module {
    factory<AuthSource> { NewsRepositoryImpl(get()) }
    single { NewsAndNotificationsAnalytics(get()) }
    viewModel { params ->
        NewsDetailsViewModel(params.get(), get(), get(), get(), get(), get())
    }
}
