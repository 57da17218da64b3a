package com.beldevia.strana_android.screens.news.di

import analytics.NewsAndNotificationsAnalytics
import app.auth2.AuthSource
import app.auth2.NewsRepositoryImpl
import org.koin.dsl.module

/**
 * The event details screen's news repository and the analytics it reports to; its view model (the
 * event id is the one parameter) is app/di16/AppModule.kt's.
 */
val newsDetailsModule = module {
    factory<AuthSource> { NewsRepositoryImpl(get()) }
    single { NewsAndNotificationsAnalytics(get()) }
}
