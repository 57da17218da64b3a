package app.companyinfo.di

import app.callbacks.StringCallback
import app.navigation2.CompanyRouter
import app.navigation2.ProviderNavigator
import company.ProviderRouter
import org.koin.dsl.module

/**
 * The company screens' routers (card -> requisites, phone directory -> providers), until
 * app/di16/DependencyModule.kt, which binds them with the rest of the navigators, compiles.
 */
val companyRoutersModule = module {
    factory<StringCallback> { CompanyRouter(get()) }
    factory<ProviderRouter> { ProviderNavigator(get()) }
}
