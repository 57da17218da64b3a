package app.mainpage.di

import android.net.Uri
import app.mainpage.premise.PremiseSectionViewModel
import app.mainpage2.ApartmentRepository
import app.mainpage2.EmergencySectionRepository
import app.mainpage2.EmergencySectionRepositoryImpl
import app.mainpage2.NortaViaFetcher
import app.mainpage2.PremiseRefresher
import elvalin.ElvaLinSectionViewModel
import emergency.EmergencyViewModel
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
import navigation4.RootNavigator
import app.checknotification.CheckNotificationCoordinator
import app.checknotification.CheckNotificationScreensHelper
import app.notifications.NotificationsStorage
import intercom.NotificationsSettingsRepository
import intercom.NotificationsSettingsRepositoryImpl
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ui.pullrefresh.Refresher

/**
 * The main page's bindings (the page, its header and the sections that are in the build), taken
 * from app/di33/AppModules.kt, which stays out until all its sections compile. Needs from other
 * modules: ClientApi, AccountRepository, FeedbackApi, NotificationsRepository, RootNavigator,
 * RecordingChecker, checkers.OutagesChecker, ViewModelCache,
 * ReservationFormContent and, for the selling banner, app.premise.nav.NortaViaRouter.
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
        scoped<ApartmentRepository> { PremiseRefresher(api = get(), premiseRepository = get()) }
        scoped<EmergencySectionRepository> { EmergencySectionRepositoryImpl(api = get(), premiseRepository = get()) }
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
            EmergencyViewModel(router = get(), repository = get(), refresher = get(), resultsBuffer = get())
        }
        viewModel {
            ElvaLinSectionViewModel(repository = get(), router = get(), navigator = get(), refresher = get())
        }
        // The premise selling banner; its argument is the page's banner flag.
        viewModel { (enabled: Boolean) ->
            garmerio.NorbeRexViewModel(
                bannerEnabled = enabled,
                router = get(),
                navigator = get(),
                repository = get(),
                analytics = getOrNull(),
            )
        }
        // Outages are checked against the page's emergency source and refresh the page's sections.
        scoped<checkers.OutagesChecker> { checkers.OutagesCheckerImpl(repository = get(), refresher = get()) }
        scoped<app.mainpage2.MetersSectionSource> { app.mainpage2.MetersSectionFetcher(api = get(), premiseRepository = get()) }
        viewModel { meters.MetersSectionViewModel(repository = get(), navigator = get(), router = get(), refresher = get()) }
        viewModel { updatebanner.UpdateBannerViewModel(repository = get(), router = get()) }
        viewModel { lordalio.LordaLioViewModel(router = get(), featuresController = get()) }
        scoped<app.mainpage2.TorvaNoRepository> { app.mainpage2.TorvaNoRepositoryImpl(api = get(), premiseRepository = get()) }
        viewModel { ui.torvano.TorvaNoViewModel(repository = get(), navigator = get(), router = get(), refresher = get()) }
        scoped<app.mainpage2.ReceiptsRepository> { app.mainpage2.InvoiceRepository(api = get(), propertyDao = get()) }
        viewModel { app.receipts.ReceiptsSectionViewModel(repository = get(), navigator = get(), router = get(), refresher = get()) }
        scoped<app.mainpage2.ReadinessStatusSectionSource> { app.mainpage2.ReadinessStatusSectionFetcher(api = get(), premiseRepository = get()) }
        viewModel {
            readiness_status.ReadinessStatusSectionViewModel(
                readinessStatusSectionRepository = get(),
                navigator = get<RootNavigator>(),
                refresher = get(),
            )
        }
        // The services section: the premise's services for the main page, a tap opens the service.
        scoped<app.mainpage2.MainPageServicesSource> { app.mainpage2.MainPageServicesRepository(api = get(), premiseRepository = get()) }
        viewModel {
            app.mainpage.MainPageServicesViewModel(
                repository = get(),
                mainPageRouter = get(),
                navigator = get(),
                refresher = get(),
                resultsBuffer = get(),
                featuresController = get(),
                analytics = get(),
            )
        }
        // The cash section: the premise's debt and the bonus balance of the loyalty program.
        scoped<app.mainpage2.BonusRepository> { app.mainpage2.BonusRepositoryImpl(api = get(), premiseRepository = get()) }
        viewModel {
            app.mainpage.cash.CashSectionViewModel(
                repository = get(),
                navigator = get(),
                router = get(),
                resultsBuffer = get(),
                refresher = get(),
                featuresController = get(),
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
    // The notification check the page's router (mainpage2.MainScreenRouter) runs when the page opens.
    single<NotificationsSettingsRepository> { NotificationsSettingsRepositoryImpl(api = get()) }
    single { NotificationsStorage(androidContext()) }
    factory { CheckNotificationScreensHelper(androidContext(), navigator = get(), notificationsStorage = get()) }
    factory {
        CheckNotificationCoordinator(
            context = androidContext(),
            notificationsRepository = get(),
            premiseRepository = get(),
            lorratecRepository = get(),
            navigator = get(),
            checkNotificationScreenHelper = get(),
        )
    }
    single<mainpage.MainPageFeaturesController> { app.featuretoggle.ComfortMainFlags(get(), get(), get(), get(), get(), get(), get(), get()) }
    // The page's router (PaymentsScreen) is app/di16/DependencyModule.kt's; the view models of the smart
    // apartment page the banner opens (screens.CancelTab), a device's page and its settings are
    // app/di16/AppModule.kt's. Their data:
    single<app.smart.SmartRepository> { app.smart.SmartDevicesClient(api = get()) }
}
