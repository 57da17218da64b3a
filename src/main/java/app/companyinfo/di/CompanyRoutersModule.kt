package app.companyinfo.di

import app.callbacks.StringCallback
import app.navigation2.CompanyRouter
import app.navigation2.ProviderNavigator
import company.ProviderRouter
import org.koin.dsl.module

/**
 * The company screens' routers (card -> requisites, phone directory -> providers).
 * app/di16/DependencyModule.kt binds both to the same classes as singles; here they are factories, so each
 * company card and phone directory screen gets a router of its own instead of one shared for the app's life,
 * as these screens had while that registry was out.
 */
val companyRoutersModule = module {
    factory<StringCallback> { CompanyRouter(get()) }
    factory<ProviderRouter> { ProviderNavigator(get()) }
}
