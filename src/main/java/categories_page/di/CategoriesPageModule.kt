package categories_page.di

import app.capabilities.Capabilities
import app.featuretoggle.WebBonusFlags
import app.session2.CategoriesRepositoryImpl
import app.session2.SessionService
import app.navigation2.SolsaNiaRouter
import app.solsania.SolsaNiaNavigation
import categories_page.CategoriesPageViewModel
import categories_page.CategoriesRouterImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import routing.CategoriesRouter

/**
 * The services tab (categories page): its view model, repository, router and the flags that pick
 * the recommended services' version. Needs from other modules: ClientApi, AccountRepository,
 * NotificationsRepository, RootNavigator, ViewModelCache, ServiceListener, ConfigsProvider,
 * PartnerBonusWebFlag and PremiumMainShareholderFlag. SolsaNiaNavigation is the global navigation's
 * (globalnav.GlobalNavigationTopBar's view model) router, which the tab's top bar needs too.
 */
val categoriesPageModule = module {
    factory<SessionService> { CategoriesRepositoryImpl(get(), get(), get()) }
    factory<CategoriesRouter> { CategoriesRouterImpl(get(), get(), get()) }
    factory<Capabilities> { WebBonusFlags(get(), get()) }
    factory<SolsaNiaNavigation> { SolsaNiaRouter(get(), get()) }
    viewModel {
        CategoriesPageViewModel(
            repository = get(),
            router = get(),
            navigator = get(),
            resultsBuffer = get(),
            featuresController = get(),
            analytics = get(),
        )
    }
}
