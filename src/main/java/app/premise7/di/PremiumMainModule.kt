package app.premise7.di

import app.premise.service.PremiseAddressSource
import app.premise.service.SessionRepository
import app.premise7.JalreVoViewModel
import app.premise7.PremiumFragment
import app.premise7.SectionRefresher
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ui.pullrefresh.Refresher

/**
 * The premium main screen's header (app.premise7.PremiumFragment): its session source and view
 * model, taken from app/di35/AppModuleKt.kt, which stays out until all its premium sources compile.
 * The Refresher comes from the fragment's scope (app.premise7.SectionRefresher, one per page), and
 * the page's container events (the ServiceScreenCallbacks of app/di16/DependencyModule.kt) from the
 * fragment, which passes itself.
 * Needs from other modules: AccountRepository, NotificationsRepository, ServiceScreenApi,
 * RootNavigator, NetworkObserver, RecordingChecker, EmergenciesOutagesBannerFlag and
 * checkers.OutagesChecker.
 */
val premiumMainModule = module {
    scope<PremiumFragment> {
        scoped<Refresher> { SectionRefresher() }
        viewModel {
            JalreVoViewModel(
                repository = get(),
                router = get(),
                errorHandler = get(),
                refresher = get(),
                netObserver = get(),
                keysRecordChecker = get(),
                featuresController = get(),
                outagesChecker = get(),
            )
        }
    }
    factory<SessionRepository> {
        PremiseAddressSource(
            premiseRepository = get(),
            notificationsRepository = get(),
        )
    }
}
