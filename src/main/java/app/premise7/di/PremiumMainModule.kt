package app.premise7.di

import app.premise.service.PremiseAddressSource
import app.premise.service.SessionRepository
import app.premise7.JalreVoViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The premium main screen's header (app.premise7.PremiumFragment): its session source and view
 * model, taken from app/di35/AppModuleKt.kt, which stays out until all its premium sources compile.
 * The Refresher comes from the fragment's scope (app.premise7.SectionRefresher, one per page).
 * Needs from other modules: AccountRepository, NotificationsRepository, ServiceScreenApi,
 * RootNavigator, NetworkObserver, RecordingChecker, EmergenciesOutagesBannerFlag and
 * checkers.OutagesChecker.
 */
val premiumMainModule = module {
    factory<SessionRepository> {
        PremiseAddressSource(
            premiseRepository = get(),
            notificationsRepository = get(),
        )
    }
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
