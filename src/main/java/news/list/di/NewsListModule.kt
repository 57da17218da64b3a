package news.list.di

import app.tabs2.TabsRouter
import app.tabs2.TabsRouterImpl
import org.koin.dsl.module

/**
 * The news list's navigator (app/di16/DependencyModule.kt binds it while that module stays out). The
 * view model is bound in app.stats.di (getModule), the news source in buyer.di2.BuyerModule.
 */
val newsListModule = module {
    factory<TabsRouter> { TabsRouterImpl(get()) }
}
