/*
 * Registers the main page's Koin definitions in three modules. The domain module binds section
 * data sources to interfaces inside the MainPageFragment scope. The core module adds one Refresher
 * for that scope and a NetworkObserver built per request, and the presentation module builds the
 * section view models from both. View models created in one fragment scope get the same scoped
 * source and refresher instances as their siblings. Dependencies fetched with get(), such as api
 * or accountRepository, must be defined in some loaded module, or creation fails when the instance
 * is first requested.
 */
package app.di33

import app.cameras.CamerasAccidentSectionViewModel
import android.net.Uri
import cameras.CamerasViewModel
import lordalio.LordaLioViewModel
import app.mainpage.cash.CashSectionViewModel
import emergency.EmergencyViewModel
import intercomsection.MainPageIntercomViewModel
import app.mainpage.keys.KeysBannerViewModel
import mainpage.MainPageFragment
import mainpage.MainPageRefresher
import mainpage.PremiseSelectViewModel
import meters.MetersSectionViewModel
import app.network3.NetworkObserver
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import premise.PremiseSectionViewModel
import premisenavigation.PremiseNavigationViewModel
import norberex.NorbeRexViewModel
import ui.pullrefresh.Refresher
import readiness_status.ReadinessStatusSectionViewModel
import app.receipts.ReceiptsSectionViewModel
import app.mainpage2.ApartmentRepository
import app.mainpage2.AppUpdateRepositoryImpl
import app.mainpage2.AppUpdateSource
import app.mainpage2.BonusRepository
import app.mainpage2.BonusRepositoryImpl
import app.mainpage2.Cache
import app.mainpage2.CamerasRepository
import app.mainpage2.CamerasRepositoryImpl
import app.mainpage2.EmergencySectionRepository
import app.mainpage2.EmergencySectionRepositoryImpl
import app.mainpage2.IntercomRepository
import app.mainpage2.IntercomRepositoryImpl
import app.mainpage2.InvoiceRepository
import sections.InvoiceSource
import app.mainpage2.KeysSectionFetcher
import app.mainpage2.KeysSectionRepository
import app.mainpage2.LocalBannerRepository
import app.mainpage2.MainPageServicesRepository
import sections.MainPageServicesSource
import app.mainpage2.MetersSectionFetcher
import app.mainpage2.MetersSectionSource
import app.mainpage2.NortaViaFetcher
import app.mainpage2.NortaViaSource
import app.mainpage2.PremiseRefresher
import app.mainpage2.PremiseSectionFetcher
import app.mainpage2.PremiseSectionSource
import app.mainpage2.ReadinessStatusSectionFetcher
import app.mainpage2.ReadinessStatusSectionSource
import app.mainpage2.TorvaNoRepository
import app.mainpage2.TorvaNoRepositoryImpl
import app.mainpage.MainPageServicesViewModel
import elvalin.ElvaLinSectionViewModel
import ui.torvano.TorvaNoViewModel
import updatebanner.UpdateBannerViewModel

// Data sources scoped to the main page fragment, plus the app-wide update source
private val domainModule = module {
    // Definitions in this block exist only while a MainPageFragment scope is open. Each opened
    // scope gets its own instance of every scoped binding, created lazily on the first get() and
    // dropped when the scope closes, so state held by a source does not outlive its fragment.
    scope<MainPageFragment> {
        // Each binding is registered under the type in angle brackets, not the implementing class.
        // So get<BonusRepository>() resolves here but get<BonusRepositoryImpl>() finds no
        // definition. Named constructor arguments are each resolved by the declared type of that
        // parameter.
        scoped<BonusRepository> {
            BonusRepositoryImpl(
                api = get(),
                accountRepository = get(),
            )
        }
        // Code asking for ApartmentRepository in this scope receives a PremiseRefresher, while
        // PremiseRefresher itself is not a resolvable key.
        scoped<ApartmentRepository> {
            PremiseRefresher(
                api = get(),
                accountRepository = get(),
            )
        }
        scoped<KeysSectionRepository> {
            KeysSectionFetcher(
                api = get(),
            )
        }
        scoped<Cache> {
            LocalBannerRepository(
                facade = get(),
            )
        }
        scoped<MainPageServicesSource> {
            MainPageServicesRepository(
                api = get(),
                accountRepository = get(),
            )
        }
        scoped<TorvaNoRepository> {
            TorvaNoRepositoryImpl(
                api = get(),
                accountRepository = get(),
            )
        }
        scoped<PremiseSectionSource> {
            PremiseSectionFetcher(
                api = get(),
                accountRepository = get(),
            )
        }
        // feedbackApi and notificationsRepository are resolved by type like the other arguments,
        // so a missing definition for either makes this source fail to build, along with anything
        // that asks for NortaViaSource.
        scoped<NortaViaSource> {
            NortaViaFetcher(
                api = get(),
                accountRepository = get(),
                feedbackApi = get(),
                notificationsRepository = get(),
            )
        }
        scoped<EmergencySectionRepository> {
            EmergencySectionRepositoryImpl(
                api = get(),
                accountRepository = get(),
            )
        }
        scoped<ReadinessStatusSectionSource> {
            ReadinessStatusSectionFetcher(
                api = get(),
                accountRepository = get(),
            )
        }
        scoped<InvoiceSource> {
            InvoiceRepository(
                api = get(),
                codeDao = get(),
            )
        }
        scoped<MetersSectionSource> {
            MetersSectionFetcher(
                api = get(),
                accountRepository = get(),
            )
        }
        scoped<IntercomRepository> {
            IntercomRepositoryImpl(
                api = get(),
                adapterRepository = get(),
            )
        }
        scoped<CamerasRepository> {
            CamerasRepositoryImpl(
                api = get(),
                repository = get(),
            )
        }
    }
    // single sits outside the scope block, so one AppUpdateRepositoryImpl is shared app-wide and
    // can be injected outside MainPageFragment. Definitions inside the scope can still reach it,
    // because lookups from a scope fall back to root definitions.
    single<AppUpdateSource> {
        AppUpdateRepositoryImpl(
            source = get(),
            configsProvider = get(),
        )
    }
}

// Pull-to-refresh for the main page scope and the network observer
private val coreModule = module {
    scope<MainPageFragment> {
        // There is one MainPageRefresher per fragment scope. Every view model in this scope that
        // asks for a Refresher gets this same instance, which lets a single refresh reach each of
        // those sections.
        scoped<Refresher> {
            MainPageRefresher()
        }
    }
    // factory builds a new NetworkObserver on every request, so consumers never share one
    // observer. Its context comes from the Android context given to Koin at startup.
    factory<NetworkObserver> {
        NetworkObserver(
            context = get(),
        )
    }
}

// View models of the main page sections, resolved inside the main page scope
private val presentationModule = module {
    // View models declared here are resolved through the fragment's scope, so their get() calls
    // see the scoped sources and refresher defined above. Requesting one without an open
    // MainPageFragment scope fails.
    scope<MainPageFragment> {
        viewModel<ReadinessStatusSectionViewModel> {
            ReadinessStatusSectionViewModel(
                source = get(),
                navigator = get(),
                refresher = get(),
            )
        }
        viewModel<LordaLioViewModel> {
            LordaLioViewModel(
                paymentsScreen = get(),
                featuresController = get(),
            )
        }
        viewModel<TorvaNoViewModel> {
            TorvaNoViewModel(
                repository = get(),
                navigator = get(),
                paymentsScreen = get(),
                refresher = get(),
            )
        }
        viewModel<KeysBannerViewModel> {
            KeysBannerViewModel(
                repository = get(),
                accountRepository = get(),
                paymentsScreen = get(),
                refresher = get(),
                viewModelCache = get(),
            )
        }
        viewModel<ReceiptsSectionViewModel> {
            ReceiptsSectionViewModel(
                repository = get(),
                navigator = get(),
                paymentsScreen = get(),
                refresher = get(),
            )
        }
        // errorHandler is requested only by this view model in this module, so its definition must
        // be resolvable whenever MainPageServicesViewModel is created.
        viewModel<MainPageServicesViewModel> {
            MainPageServicesViewModel(
                localSource = get(),
                paymentsScreen = get(),
                navigator = get(),
                refresher = get(),
                viewModelCache = get(),
                featuresController = get(),
                errorHandler = get(),
            )
        }
        viewModel<MetersSectionViewModel> {
            MetersSectionViewModel(
                source = get(),
                navigator = get(),
                paymentsScreen = get(),
                refresher = get(),
            )
        }
        viewModel<CamerasAccidentSectionViewModel> {
            CamerasAccidentSectionViewModel(
                remoteSource = get(),
                navigator = get(),
                paymentsScreen = get(),
                refresher = get(),
                featuresController = get(),
            )
        }
        viewModel<CamerasViewModel> {
            CamerasViewModel(
                repository = get(),
                navigator = get(),
                paymentsScreen = get(),
                refresher = get(),
            )
        }
        viewModel<CashSectionViewModel> {
            CashSectionViewModel(
                bonusRepository = get(),
                navigator = get(),
                paymentsScreen = get(),
                viewModelCache = get(),
                refresher = get(),
                featuresController = get(),
            )
        }
        viewModel<MainPageIntercomViewModel> {
            MainPageIntercomViewModel(
                repository = get(),
                navigator = get(),
                paymentsScreen = get(),
                refresher = get(),
                featuresController = get(),
            )
        }
        // The Boolean comes from the parameters passed at injection: parametersOf(true) yields
        // forceJalreVoOnMainPage = true, and omitting it makes creation fail. analytics uses
        // getOrNull(), so with no definition for that type the view model receives null instead of
        // failing.
        viewModel<NorbeRexViewModel> { (forceJalreVoOnMainPage: Boolean) ->
            NorbeRexViewModel(
                forceJalreVoOnMainPage = forceJalreVoOnMainPage,
                paymentsScreen = get(),
                cache = get(),
                navigator = get(),
                refresher = get(),
                analytics = getOrNull(),
                featuresController = get(),
            )
        }
        // The deep link arrives the same way, so the caller must pass it with parametersOf(uri).
        // The checkers and observer requested alongside it must all resolve in this scope or from
        // root definitions.
        viewModel<PremiseSelectViewModel> { (deepLink: Uri) ->
            PremiseSelectViewModel(
                nortaViaSource = get(),
                rootNavigator = get(),
                paymentsScreen = get(),
                refresher = get(),
                deepLink = deepLink,
                netObserver = get(),
                recordingChecker = get(),
                outagesChecker = get(),
                mainPageFeaturesController = get(),
            )
        }
        // This is premise.PremiseSectionViewModel from the imports. The fully qualified
        // premisesection.PremiseSectionViewModel further down is a different class with the same
        // simple name.
        viewModel<PremiseSectionViewModel> {
            PremiseSectionViewModel(
                remoteSource = get(),
                paymentsScreen = get(),
                refresher = get(),
                mainPageFeaturesController = get(),
            )
        }
        viewModel<EmergencyViewModel> {
            EmergencyViewModel(
                emergencyRepository = get(),
                paymentsScreen = get(),
                refresher = get(),
                viewModelCache = get(),
            )
        }
        viewModel<ElvaLinSectionViewModel> {
            ElvaLinSectionViewModel(
                eventSource = get(),
                navigator = get(),
                paymentsScreen = get(),
                refresher = get(),
            )
        }
        // The fully qualified name keeps this class distinct from the imported
        // premise.PremiseSectionViewModel. Koin keys definitions by class, so both coexist without
        // one overriding the other, even though their constructor arguments match.
        viewModel<premisesection.PremiseSectionViewModel> {
            premisesection.PremiseSectionViewModel(
                remoteSource = get(),
                paymentsScreen = get(),
                refresher = get(),
                mainPageFeaturesController = get(),
            )
        }
        viewModel<PremiseNavigationViewModel> {
            PremiseNavigationViewModel(
                remoteSource = get(),
                paymentsScreen = get(),
                navigator = get(),
                refresher = get(),
                featuresController = get(),
            )
        }
        viewModel<UpdateBannerViewModel> {
            UpdateBannerViewModel(
                source = get(),
                paymentsScreen = get(),
            )
        }
    }
}

/**
 * The modules are private, so startup code reaches them only through these functions. The
 * presentation module's view models depend on the scoped definitions of the domain and core
 * modules, so all three must be loaded together.
 */
fun getDomainModule() = domainModule

fun getCoreModule() = coreModule

fun getPresentationModule() = presentationModule
