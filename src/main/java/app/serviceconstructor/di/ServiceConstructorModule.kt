package app.serviceconstructor.di

import analytics.ServiceAnalytics
import files.ServiceRepository
import files.ServiceRepositoryImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import urls.UrlResolver

/**
 * The service constructor: the service repository, the checks of attached files and the analytics. Its
 * view model (the service id and the paid flag as parameters) and the cart overlay's are
 * app/di16/AppModule.kt's.
 */
val serviceConstructorModule = module {
    single<ServiceRepository> { ServiceRepositoryImpl(get(), androidContext()) }
    single { UrlResolver(androidContext(), get()) }
    single { ServiceAnalytics(get()) }
}
