package app.services5.di

import app.featuretoggle.WebBonusFlags
import categories_page.CategoriesRouterImpl
import featureflags.Interactor
import features.FeatureToggles
import org.koin.dsl.module
import router.ServicesRouter
import routing.Config2

/**
 * The routers and flags of a category's services list (app.services5) and of the service search
 * (docs.res.labels): the services tab's router and flags. app.di16.DependencyModule names routers
 * for them that no file holds; drop this when it compiles.
 */
val servicesRoutingModule = module {
    factory<ServicesRouter> { CategoriesRouterImpl(get(), get(), get()) }
    factory<Config2> { CategoriesRouterImpl(get(), get(), get()) }
    factory<FeatureToggles> { WebBonusFlags(get(), get()) }
    factory<Interactor> { WebBonusFlags(get(), get()) }
}
