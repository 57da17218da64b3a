package app.mainpage.di

import android.net.Uri
import app.mainpage.premise.PremiseSectionViewModel
import app.mainpage2.NortaViaFetcher
import app.mainpage2.NortaViaSource
import app.mainpage2.PremiseSectionFetcher
import app.mainpage2.PremiseSectionSource
import app.network3.NetworkObserver
import britelor.ScreenViewModel
import feature.payments.ServiceScreen
import mainpage.MainPageFragment
import mainpage.MainPageRefresher
import mainpage.PremiseSelectViewModel
import mainpage2.ResultsBinder
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ui.pullrefresh.Refresher

/**
 * The main page's bindings (the page, its header and the sections that are in the build), taken
 * from app/di33/AppModules.kt, which stays out until all its sections compile. Needs from other
 * modules: ClientApi, AccountRepository, FeedbackApi, NotificationsRepository, RootNavigator,
 * PaymentsScreen (mainpage2.MainScreenRouter), RecordingChecker, checkers.OutagesChecker and
 * mainpage.MainPageFeaturesController (app.featuretoggle.ComfortMainFlags).
 */
val mainPageModule = module {
    scope<MainPageFragment> {
        // One refresher per page: a pull-to-refresh reaches every section of that page.
        scoped<Refresher> { MainPageRefresher() }
        scoped<NortaViaSource> {
            NortaViaFetcher(
                api = get(),
                premiseRepository = get(),
                feedbackRepository = get(),
                notificationsRepository = get(),
            )
        }
        scoped<PremiseSectionSource> { PremiseSectionFetcher(api = get(), premiseRepository = get()) }
        // The page's container events: the fragment passes itself.
        scoped<ServiceScreen> { (fragment: MainPageFragment) -> ResultsBinder(fragment) }
        viewModel { ScreenViewModel() }
        viewModel { (deepLink: Uri?) ->
            PremiseSelectViewModel(
                repository = get(),
                navigator = get(),
                router = get(),
                refresher = get(),
                uri = deepLink,
                netObserver = get(),
                featuresController = get(),
                keysRecordChecker = get(),
                outagesChecker = get(),
            )
        }
        viewModel {
            PremiseSectionViewModel(
                premiseSectionRepository = get(),
                router = get(),
                refresher = get(),
                featuresController = get(),
            )
        }
    }
    factory { NetworkObserver(context = get()) }
}
