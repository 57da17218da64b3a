package app.di16

import app.account.repository.AccountRepository
import accountnav.AccountNavigator
import accountpremise.AccountPremiseHost
import analytics.AnalyticsSender
import analytics.RequestsAnalytics
import analytics.SignInAnalytics
import analyticsapi.Analytics
import authstore.AuthStore
import app.bills.filter.BillActionsListener
import app.screens2.BillsRepository
import browser.BrowserRouter
import buyer.BuyerNavigation
import app.callbacks.StringCallback
import app.flag.CallRouter
import app.camera.ui.CameraPreviewListener
import app.navigation2.CatalogNavigator
import app.chat.api.ChatApi
import app.cities2.CitiesView
import app.navigation2.CityPromoNavigator
import app.navigation2.CodeNavigator
import composer.ComposerScreen
import config2.Config2
import configstore.ConfigStore
import contacts.ContactsScreen
import content.ContentNavigator
import app.navigation2.ContentNavigatorImpl
import controllers.ItemDetailsRouterImpl
import controllers.ScreenControllerImpl
import coroutines.DispatchersProvider
import debugentry.DebugEntry
import debugimpl.DebugEntryImpl
import app.deeplink.DeepLinkRouter
import details.DetailsRouter
import app.navigation2.DocumentRouter
import app.slug.EventLogger
import pager.PagerFragment
import config.PremiumMainShareholderFlag
import app.config.features.AddObjectFlag
import app.config.features.CareBannerFlag
import app.config.features.PremiumRecolorFeature
import filters.FiltersRouter
import app.payment.navigation.FragmentCallback
import payment3.FragmentListener
import app.navigation2.GalleryRouter
import app.navigation2.HelpRouter
import app.navigation2.HomeNavigator
import app.navigation2.AccountNavigatorImpl
import impl.AccountPremiseHostImpl
import impl.AnalyticsImpl
import impl.AuthStoreImpl
import impl.BillActionsListenerImpl
import impl.BillsRepositoryImpl
import impl.BrowserRouterImpl
import impl.BuyerNavigationImpl
import impl.CallRouterImpl
import impl.CameraPreviewListenerImpl
import impl.CatalogNavigatorImpl
import impl.ChatApiImpl
import impl.CitiesViewImpl
import impl.CityPromoNavigatorImpl
import impl.CodeNavigatorImpl
import impl.ComposerScreenImpl
import impl.Config2Impl
import impl.ConfigStoreImpl
import impl.ContactsScreenImpl
import impl.DetailsRouterImpl
import impl.DocumentRouterImpl
import impl.EventLoggerImpl
import impl.FieldListenerImpl
import impl.FiltersRouterImpl
import impl.FragmentCallbackImpl
import impl.FragmentListenerImpl
import impl.GalleryRouterImpl
import impl.HelpRouterImpl
import impl.HomeNavigatorImpl
import impl.IntercomActionsImpl
import app.navigation2.JournalNavigatorImpl
import impl.LockControllerImpl
import impl.LogSink2Impl
import impl.LoyaltyEntryImpl
import impl.NavigationHandlerImpl
import impl.NavigationRouterHostImpl
import impl.OnboardingEntryImpl
import impl.OperationRouterImpl
import impl.OutagesHostImpl
import impl.ParkingNavigatorImpl
import impl.ParkingScreenImpl
import impl.PaymentActionsImpl
import impl.PaymentFiltersEntryImpl
import app.navigation2.PaymentNavigatorImpl
import app.phone.PhoneRouterImpl
import impl.PremiseInfoRouterImpl
import impl.PremiseOperationActionsImpl
import impl.ProfileRouterImpl
import impl.ProjectsRouterImpl
import impl.PromoCodeRouterImpl
import impl.ProviderEntryImpl
import impl.ReportScreenImpl
import impl.ResultsRouterImpl
import impl.RouteRouterImpl
import impl.ScreenHostImpl
import impl.ServiceOpenerImpl
import impl.ServicesRouterImpl
import impl.SessionStoreImpl
import impl.ShareholderScreenImpl
import impl.StatusNavigatorImpl
import impl.StatusScreenImpl
import impl.StringCallbackImpl
import impl.TabsRouterImpl
import impl.TagNavigatorImpl
import impl.UrlRouterImpl
import impl.UsefulInfoHostImpl
import intercom.IntercomActions
import journal.JournalNavigator
import app.config.SolmeTiaManager
import app.locks.LockController
import app.logging.LogSink2
import loyalty.LoyaltyEntry
import app.navigation3.EventStream
import app.navigation2.MainRouter
import app.mainnav.MainNavigator
import app.mainnav.MainRouterImpl
import mainpage.MainPageFragment
import navigation4.RootNavigator
import app.navigation9.NavigationHandler
import navigationhost.NavigationRouterHost
import onboarding.OnboardingEntry
import app.navigation2.OperationRouter
import org.koin.dsl.module
import outages.OutagesHost
import app.navigation2.ParkingNavigator
import parkingscreen.ParkingScreen
import app.bills.PaymentActions
import gardazo.GardaZoEntry
import app.navigation2.PaymentNavigator
import feature.payments.PaymentsScreen
import feature.payments.ServiceScreen
import mainpage2.MainScreenRouter
import mainpage2.ResultsBinder
import app.phone.PhoneRouter
import app.premise.nav.NortaViaRouter
import torridex.PremiseOperationActions
import app.navigation2.ProfileRouter
import projects.ProjectsRouter
import promo.PromoCodeRouter
import provider.ProviderEntry
import reports.ReportScreen
import results.ResultsRouter
import routes.RouteRouter
import docs.ui.screens.ScreenController
import screenhost.ScreenHost
import app.navigation6.ScreenFactory
import serviceargs.ServiceScreenArgs
import serviceopener.ServiceOpener
import servicerouting.ItemDetailsRouter
import servicerouting.ServicesRouter
import app.service.screens.ServiceScreenApi
import services.ServiceScreenHolder
import servicesimpl.ServiceNavigatorImpl
import servicesimpl.ServiceScreenHolderImpl
import sessionstore.SessionStore
import shareholder.ShareholderScreen
import sorting.SortNavigation
import sortingimpl.SortNavigationImpl
import app.navigation2.StatusNavigator
import statusscreen.StatusScreen
import tabs.TabsRouter
import navigation2.TagNavigator
import app.navigation2.UrlRouter
import dalvelix.DalveLixHost
import app.validation.FieldListener
import app.resources2.ViewModelCache

// Binds the app's navigation and screen interfaces to their implementations.
val dependencyModule = module {
    // Registered under its own class only, so other definitions must ask for ScreenFactory itself.
    // As a single it is built once, and ChatApi, MainRouter and ProfileRouter all receive that
    // same instance.
    single {
        ScreenFactory(get())
    }

    // Bound to the interface type only, so requesting PhoneRouterImpl directly finds no
    // definition. Each bare get() resolves the type of the constructor parameter in its slot. A
    // type with no definition fails on first request, not when the module loads.
    single<PhoneRouter> {
        PhoneRouterImpl(get(), get(), get(), get(), get())
    }

    // Singles here are created lazily on first request and kept for the life of the Koin context.
    // Every dependency they resolve is captured once, at that first request.
    single<ChatApi> {
        val rootNavigator: RootNavigator = get()
        val viewModelCache: ViewModelCache = get()
        val screenFactory: ScreenFactory = get()
        val requestsAnalytics: RequestsAnalytics = get()
        val dispatchersProvider: DispatchersProvider = get()
        // The constructor takes these positionally. The order in this call, not the order the
        // locals are declared in, decides which value fills which parameter.
        ChatApiImpl(rootNavigator, screenFactory, viewModelCache, requestsAnalytics, dispatchersProvider)
    }

    single<HomeNavigator> {
        HomeNavigatorImpl(get(), get(), get(), get())
    }

    single<LogSink2> {
        LogSink2Impl(get())
    }

    single<SessionStore> {
        // Each of the thirteen get() calls is typed by its parameter slot. Reordering parameters
        // of different types needs no change here, but two parameters of the same type get the
        // same definition.
        SessionStoreImpl(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }

    single<MainRouter> {
        val analyticsSender: AnalyticsSender = get()
        val deepLinkRouter: DeepLinkRouter = get()
        val signInAnalytics: SignInAnalytics = get()
        val userRepository: UserRepository = get()
        val accountRepository: AccountRepository = get()
        val solmeTiaManager: SolmeTiaManager = get()
        val screenFactory: ScreenFactory = get()
        // This and secondShareholderFlag below both resolve the one PremiumMainShareholderFlag
        // definition. They are the same object if that definition is a single, and distinct ones
        // if it is a factory.
        val shareholderFlag: PremiumMainShareholderFlag = get()
        val careBannerFlag: CareBannerFlag = get()
        val addObjectFlag: AddObjectFlag = get()
        val secondShareholderFlag: PremiumMainShareholderFlag = get()
        val recolorFeature: PremiumRecolorFeature = get()
        val rootNavigator: RootNavigator = get()
        // Values are matched to MainRouterImpl parameters by position, not by local name. Keep
        // this list in step with the constructor's parameter order whenever either changes.
        MainRouterImpl(
            analyticsSender,
            deepLinkRouter,
            signInAnalytics,
            userRepository,
            accountRepository,
            solmeTiaManager,
            screenFactory,
            shareholderFlag,
            addObjectFlag,
            secondShareholderFlag,
            careBannerFlag,
            recolorFeature,
            rootNavigator
        )
    }

    // A new instance per request. The caller must supply the EventSource through parametersOf; a
    // request without it fails rather than looking the value up in the container.
    factory<EventStream> { (source: PagerFragment) ->
        MainNavigator(source)
    }

    // PaymentsScreen is served by MainScreenRouter. Being a single, its eight dependencies are
    // fixed at the first request for the rest of the context's life.
    single<PaymentsScreen> {
        MainScreenRouter(get(), get(), get(), get(), get(), get(), get(), get())
    }

    single<ServiceScreenApi> {
        ServiceNavigatorImpl(get(), get(), get(), get())
    }

    single<ShareholderScreen> {
        ShareholderScreenImpl(get(), get())
    }

    single<ScreenController> {
        ScreenControllerImpl(get(), get(), get(), get(), get(), get())
    }

    // Each request builds a separate ResultsBinder tied to the fragment passed in. Koin keeps no
    // reference, so it lives only as long as the caller holds it.
    factory<ServiceScreen> { (fragment: MainPageFragment) ->
        ResultsBinder(fragment)
    }

    // Needs the ServiceScreenArgs as a parameter at each request. Every holder is a separate
    // instance, so state is never shared between screens through this binding.
    factory<ServiceScreenHolder> { (args: ServiceScreenArgs) ->
        ServiceScreenHolderImpl(args)
    }

    single<NortaViaRouter> {
        PremiseInfoRouterImpl(get(), get())
    }

    single<ProfileRouter> {
        val screenFactory: ScreenFactory = get()
        val rootNavigator: RootNavigator = get()
        val dispatchersProvider: DispatchersProvider = get()
        ProfileRouterImpl(rootNavigator, screenFactory, dispatchersProvider)
    }

    single<GalleryRouter> {
        GalleryRouterImpl(get(), get())
    }

    single<NavigationRouterHost> {
        NavigationRouterHostImpl(get())
    }

    single<ProviderEntry> {
        ProviderEntryImpl(get())
    }

    single<DalveLixHost> {
        UsefulInfoHostImpl(get())
    }

    single<StringCallback> {
        StringCallbackImpl(get())
    }

    single<BrowserRouter> {
        BrowserRouterImpl(get())
    }

    single<FieldListener> {
        FieldListenerImpl(get())
    }

    single<AccountPremiseHost> {
        AccountPremiseHostImpl(get())
    }

    single<CameraPreviewListener> {
        CameraPreviewListenerImpl(get())
    }

    single<Analytics> {
        AnalyticsImpl(get())
    }

    single<HelpRouter> {
        HelpRouterImpl(get())
    }

    // A factory, unlike the singles around it. Every get() of ConfigStore builds a new
    // ConfigStoreImpl, so anything one instance keeps in memory is not visible through another.
    factory<ConfigStore> {
        ConfigStoreImpl(get(), get())
    }

    single<OnboardingEntry> {
        OnboardingEntryImpl(get())
    }

    single<IntercomActions> {
        IntercomActionsImpl(get(), get())
    }

    single<CallRouter> {
        CallRouterImpl(get(), get())
    }

    single<ServicesRouter> {
        ServicesRouterImpl(get())
    }

    single<Config2> {
        Config2Impl(get())
    }

    single<ScreenHost> {
        ScreenHostImpl(get())
    }

    single<PromoCodeRouter> {
        PromoCodeRouterImpl(get())
    }

    single<LockController> {
        LockControllerImpl(get(), get())
    }

    single<ResultsRouter> {
        ResultsRouterImpl(get())
    }

    single<SortNavigation> {
        SortNavigationImpl(get())
    }

    single<StatusScreen> {
        StatusScreenImpl(get())
    }

    single<BuyerNavigation> {
        BuyerNavigationImpl(get())
    }

    single<FiltersRouter> {
        FiltersRouterImpl(get())
    }

    single<TagNavigator> {
        TagNavigatorImpl(get())
    }

    single<CitiesView> {
        CitiesViewImpl(get())
    }

    single<AuthStore> {
        AuthStoreImpl(get())
    }

    single<NavigationHandler> {
        NavigationHandlerImpl(get(), get(), get())
    }

    single<ProjectsRouter> {
        ProjectsRouterImpl(get())
    }

    single<FragmentCallback> {
        FragmentCallbackImpl(get())
    }

    single<FragmentListener> {
        FragmentListenerImpl(get())
    }

    single<PremiseOperationActions> {
        PremiseOperationActionsImpl(get())
    }

    single<ItemDetailsRouter> {
        ItemDetailsRouterImpl(get())
    }

    single<UrlRouter> {
        UrlRouterImpl(get(), get())
    }

    single<DocumentRouter> {
        DocumentRouterImpl(get())
    }

    single<EventLogger> {
        EventLoggerImpl(get())
    }

    single<ComposerScreen> {
        ComposerScreenImpl(get())
    }

    single<CityPromoNavigator> {
        CityPromoNavigatorImpl(get(), get())
    }

    single<OperationRouter> {
        OperationRouterImpl(get())
    }

    single<ParkingScreen> {
        ParkingScreenImpl(get())
    }

    single<ContactsScreen> {
        ContactsScreenImpl(get())
    }

    // From here on most bindings are factories. Each injection point receives its own instance,
    // while singles such as BillsRepository are shared by everyone who asks.
    factory<DetailsRouter> {
        DetailsRouterImpl(get())
    }

    factory<ServiceOpener> {
        ServiceOpenerImpl(get())
    }

    // Shared by every consumer, including factory-built objects below. A fresh factory instance
    // that asks for BillsRepository still gets this one object.
    single<BillsRepository> {
        BillsRepositoryImpl(get())
    }

    factory<StatusNavigator> {
        StatusNavigatorImpl(get())
    }

    single<CodeNavigator> {
        CodeNavigatorImpl(get())
    }

    single<ContentNavigator> {
        ContentNavigatorImpl(get(), get())
    }

    // Each PaymentNavigator request produces a new PaymentNavigatorImpl. Two classes injecting it
    // hold different objects even within the same screen.
    factory<PaymentNavigator> {
        PaymentNavigatorImpl(get())
    }

    factory<JournalNavigator> {
        JournalNavigatorImpl(get())
    }

    factory<CatalogNavigator> {
        CatalogNavigatorImpl(get())
    }

    factory<TabsRouter> {
        TabsRouterImpl(get())
    }

    factory<RouteRouter> {
        RouteRouterImpl(get())
    }

    factory<BillActionsListener> {
        BillActionsListenerImpl(get(), get())
    }

    factory<ReportScreen> {
        ReportScreenImpl(get())
    }

    // DebugEntry is rebuilt on every request with both of its dependencies resolved again at that
    // moment.
    factory<DebugEntry> {
        DebugEntryImpl(get(), get())
    }

    factory<GardaZoEntry> {
        PaymentFiltersEntryImpl(get())
    }

    factory<PaymentActions> {
        PaymentActionsImpl(get())
    }

    factory<OutagesHost> {
        OutagesHostImpl(get())
    }

    factory<LoyaltyEntry> {
        LoyaltyEntryImpl(get())
    }

    factory<ParkingNavigator> {
        ParkingNavigatorImpl(get(), get())
    }

    // AccountNavigator is imported from accountnav but implemented by AccountNavigatorImpl from
    // app.navigation2. The binding is what connects the two; requesting the implementation type
    // directly has no definition.
    factory<AccountNavigator> {
        AccountNavigatorImpl(get())
    }
}
