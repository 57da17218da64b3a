/*
 * Registers a Koin module that maps navigation, routing and screen interfaces to concrete classes,
 * so callers request an interface and receive the implementation bound here. Most entries are
 * `single`: built on first request and then shared by every caller. `factory` entries build a new
 * object on each request, and the factories that destructure a lambda argument need the caller to
 * supply a fragment as a parameter. Constructor arguments are resolved by type from other
 * definitions, so the one ScreenFactory registered first feeds several routers. Several interface
 * and class names repeat across packages, and import aliases or fully qualified names keep them
 * apart.
 */
package app.di16

import app.account.repository.AccountRepository
import analytics.AnalyticsSender
import analytics.BottomNavAnalytics
import analytics.RequestsAnalytics
import app.bills.filter.BillActionsListener
import app.screens2.BillsRepository
import app.callbacks.StringCallback
import app.flag.CallRouter
import app.camera.ui.CameraPreviewListener
import app.chat.api.ChatApi
import app.cities2.CitiesView
import app.deeplink.DeepLinkRouter
import app.slug.EventLogger
import pager.PagerFragment
import config.PremiumMainShareholderFlag
import app.config.features.CareBannerFlag
import app.config.features.PremiumMainTabbarFeature
import app.config.features.PremiumMainV2Flag
import filters.FiltersRouter
import app.payment.navigation.FragmentCallback
import payment3.FragmentListener
import app.navigation2.AccountNavigatorImpl
import app.navigation2.AccountPremiseNavigator
import app.navigation2.AnnotationNavigatorImpl
import app.navigation2.AnnotationRouter
import app.navigation2.AppRouter
import app.navigation2.BuyerNavigatorImpl
import app.navigation2.CameraRouter
import app.navigation2.CameraRouter2
import app.navigation2.CatalogNavigator
import app.navigation2.CityPromoNavigator
import app.navigation2.CodeNavigator
import app.navigation2.CompanyRouter
import app.navigation2.ContentNavigatorImpl
import app.navigation2.DalveLixRouter
import app.navigation2.DocumentNavigatorImpl
import app.navigation2.DocumentRouter
import app.navigation2.FilterRouter
import app.navigation2.GalleryRouter
import app.navigation2.GardaZoNavigator
import app.navigation2.GlobalNavigationImpl
import app.navigation2.HelpRouter
import app.navigation2.HomeNavigator
import app.navigation2.HomeRouter
import app.navigation2.IntercomRouter
import app.navigation2.IntercomRouter2
import app.navigation2.JournalNavigatorImpl
import app.navigation2.LormeRioRouter
import app.navigation2.LoyaltyOnboardingNavigator
import app.navigation2.MainRouter
import app.navigation2.MainRouter2
import app.navigation2.NavigationRouter
import app.navigation2.NavigationRouter2
import app.navigation2.OfficeNavigatorImpl
import app.navigation2.OnboardingNavigator
import app.navigation2.OperationRouter
import app.navigation2.ParkingNavigator
import app.navigation2.PaymentFlowNavigator
import app.navigation2.PaymentNavigator
import app.navigation2.PaymentNavigatorImpl
import app.navigation2.PaymentRouter
import app.navigation2.PaymentsNavigator
import app.navigation2.PaymentsRouter
import app.navigation2.PremiseNavigator
import app.navigation2.ProfileRouter
import app.navigation2.ProjectNavigator
import app.navigation2.PromoRouter
import app.navigation2.PropertyFlowNavigator
import app.navigation2.ProviderNavigator
import app.navigation2.ReportRouter
import app.navigation2.ResultsNavigator
import app.navigation2.RootActions
import app.navigation2.SelectionRouter
import app.navigation2.ServiceDetailsRouter
import app.navigation2.ServiceListRouter
import app.navigation2.ServiceRouter
import app.navigation2.ServiceRouter2
import app.navigation2.ServicesNavigatorImpl
import app.navigation2.SlugNavigator
import app.navigation2.SlugScreenNavigator
import app.navigation2.StatusNavigator
import app.navigation2.UrlNavigator
import app.navigation2.UrlRouter
import app.navigation4.FragmentViewModelBinder
import app.navigation4.ServiceNavigatorImpl
import app.phone.PhoneRouterImpl
import app.premise7.PremiumFragment
import app.sip.DebugMenuOpener
import app.tabs2.TabsRouter
import app.tabs2.TabsRouterImpl
import app.config.SolmeTiaManager
import app.locks.LockController
import app.logging.LogSink2
import app.navigation3.EventStream
import app.navigation3.UserRepository
import app.mainnav.MainNavigator
import app.mainnav.MainRouterImpl
import mainpage.MainPageFragment
import navigation4.RootNavigator
import app.navigation9.NavigationHandler
import org.koin.dsl.binds
import org.koin.dsl.module
import app.bills.PaymentActions
import feature.payments.PaymentsScreen
import feature.payments.ServiceScreen
import mainpage2.MainScreenRouter
import mainpage2.ResultsBinder
import app.phone.PhoneRouter
import app.premise.nav.NortaViaRouter
import torridex.PremiseOperationActions
import projects.ProjectsRouter
import docs.ui.screens.ScreenController
import app.navigation6.ScreenFactory
import app.service.screens.ServiceScreenApi
import app.service.screens.ServiceScreenCallbacks
import app.validation.FieldListener
import app.resources2.ViewModelCache
import pagination.PagedSource
import app.properties.PropertyEditor
import routing.LaunchRouter
import routing.ScreensRouter
import app.main.MainRouterApi
import mainmenu.MainNavigation
import screen.report.GalleryImageOpener
import feedback.NavigationActions
import company.ProviderRouter
import app.dalvelix.DalveLixNavigation
import browser.fragment.DalriNixRouter
import navigation5.AccountPremiseRouter
import providedservices.Analytics
import lormerio.ConfigStore
import onboardingnav.OnboardingRouter
import intercom.actions.IntercomActions
import servicelist.ServicesRouter
import servicedetails.Config2
import app.fragments2.SlugNavigator as SlugScreenOpener
import app.promocode.PromoCodeRouter
import app.results.ResultsRouter
import app.selection.SelectionHandler
import app.velveno.TagOpener
import invoices.navigation.AuthStore
import app.details.ItemOpener
import app.callbacks3.StatusListener
import app.results.PremiseRouter as PremiseListRouter
import app.fragment.screen.ProfileEditorOpener
import citynav.CityNavigator
import app.screen.fragment.PaymentsOpener
import services.ServiceNavigation
import app.navapi.NavigationApi
import app.services3.Router as ServiceTypeRouter
import app.screen2.StatusRouter
import ui.screens.CodeRouter
import operation.PaymentOperations
import premise.PremiseRouter
import app.fragments.JournalNavigator
import tabs.SlugRouter
import app.route.ContentRouter
import app.fragments3.FragmentHost
import message.Router as DebugMenuRouter
import billhistory.GardaZoRouter
import app.outages.OutagesRouter
import app.payment3.LoyaltyOnboardingRouter
import parking.ParkingRouter
import app.cameras.CameraNavigation
import app.paystate.Router as PaymentsScreenRouter
import buyer.GlobalNavigation
import intercom.fragment.Router as DetailsRouter
import navigation2.TagNavigator
import data.user.UserRepository as UserDataRepository

// Binds the app's navigation and screen interfaces to their implementations.
val dependencyModule = module {
    // Registered under its concrete type with no interface, so the `ScreenFactory` locals in the
    // ChatApi, UserRepository and MainNavigation definitions all receive this one shared instance.
    single {
        ScreenFactory(get())
    }

    // Bound to the interface type only, so requesting PhoneRouterImpl directly finds no
    // definition. Each bare get() resolves the type of the constructor parameter in its slot. A
    // type with no definition fails on first request, not when the module loads.
    single<PhoneRouter> {
        PhoneRouterImpl(get(), get(), get(), get(), get())
    }

    // Each local's declared type is what the following get() resolves, so the type annotation, not
    // the variable name, picks the definition.
    single<ChatApi> {
        val rootNavigator: RootNavigator = get()
        val viewModelCache: ViewModelCache = get()
        val screenFactory: ScreenFactory = get()
        val requestsAnalytics: RequestsAnalytics = get()
        val dispatchersProvider: PagedSource = get()
        // Arguments go by position in AppRouter's parameter list, not by the order the locals were
        // fetched: screenFactory is passed before viewModelCache here.
        AppRouter(rootNavigator, screenFactory, viewModelCache, requestsAnalytics, dispatchersProvider)
    }

    // The four dependencies are resolved in constructor parameter order; the navigator is built
    // lazily on the first PropertyEditor request and then reused.
    single<PropertyEditor> {
        PropertyFlowNavigator(get(), get(), get(), get())
    }

    single<LogSink2> {
        AccountNavigatorImpl(get())
    }

    single<ScreensRouter> {
        // There are thirteen positional get() calls, one per RootActions constructor parameter. If
        // the constructor gains or loses a parameter, this list must change to match, or it no
        // longer compiles.
        RootActions(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }

    // The bound type is app.navigation3.UserRepository, while the userRepository local is
    // data.user.UserRepository under the UserDataRepository alias. Because these are different
    // types, MainRouterImpl does not request itself.
    single<UserRepository> {
        val analyticsSender: AnalyticsSender = get()
        val deepLinkRouter: DeepLinkRouter = get()
        val signInAnalytics: BottomNavAnalytics = get()
        val userRepository: UserDataRepository = get()
        val accountRepository: AccountRepository = get()
        val solmeTiaManager: SolmeTiaManager = get()
        val screenFactory: ScreenFactory = get()
        val shareholderFlag: PremiumMainShareholderFlag = get()
        val careBannerFlag: CareBannerFlag = get()
        val addObjectFlag: PremiumMainTabbarFeature = get()
        val secondShareholderFlag: PremiumMainShareholderFlag = get()
        val recolorFeature: PremiumMainV2Flag = get()
        val rootNavigator: RootNavigator = get()
        // MainRouterImpl receives the locals by constructor position, not in fetch order. For
        // example, careBannerFlag is fetched before addObjectFlag but passed last but one, after
        // recolorFeature.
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
            recolorFeature,
            careBannerFlag,
            rootNavigator
        )
    }

    // Each request must pass a PagerFragment, for example through parametersOf(fragment), and gets
    // a new MainNavigator wrapping that fragment. A request without the parameter fails at
    // resolution.
    factory<EventStream> { (source: PagerFragment) ->
        MainNavigator(source)
    }

    // Eight dependencies are resolved by the types of MainScreenRouter's constructor parameters,
    // in order.
    single<PaymentsScreen> {
        MainScreenRouter(get(), get(), get(), get(), get(), get(), get(), get())
    }

    single<ServiceScreenApi> {
        // ServiceNavigatorImpl here comes from app.navigation4. The app.navigation2 class of the
        // same name is registered further down under its full name.
        ServiceNavigatorImpl(get(), get(), get(), get())
    }

    single<MainRouterApi> {
        MainRouter2(get(), get())
    }

    single<ScreenController> {
        // The full package name is needed because the simple name MainNavigator already refers to
        // app.mainnav.MainNavigator, which the EventStream factory uses.
        app.navigation5.MainNavigator(get(), get(), get(), get(), get(), get())
    }

    // This uses the same parameter scheme as the EventStream factory, keyed on MainPageFragment,
    // so each fragment that asks gets its own ResultsBinder.
    factory<ServiceScreen> { (fragment: MainPageFragment) ->
        ResultsBinder(fragment)
    }

    // The PremiumFragment supplied by the caller is wrapped in a new FragmentViewModelBinder on
    // every request, so this module never hands one binder to two fragments.
    factory<ServiceScreenCallbacks> { (args: PremiumFragment) ->
        FragmentViewModelBinder(args)
    }

    single<NortaViaRouter> {
        ServicesNavigatorImpl(get(), get())
    }

    // This resolves the same three types as the ChatApi definition, so MainRouter and AppRouter
    // share the single ScreenFactory.
    single<MainNavigation> {
        val screenFactory: ScreenFactory = get()
        val rootNavigator: RootNavigator = get()
        val dispatchersProvider: PagedSource = get()
        MainRouter(rootNavigator, screenFactory, dispatchersProvider)
    }

    single<GalleryImageOpener> {
        GalleryRouter(get())
    }

    single<NavigationActions> {
        NavigationRouter(get())
    }

    single<ProviderRouter> {
        ProviderNavigator(get())
    }

    single<DalveLixNavigation> {
        DalveLixRouter(get())
    }

    single<StringCallback> {
        CompanyRouter(get())
    }

    single<DalriNixRouter> {
        UrlNavigator(get())
    }

    single<FieldListener> {
        UrlRouter(get())
    }

    single<AccountPremiseRouter> {
        AccountPremiseNavigator(get())
    }

    single<CameraPreviewListener> {
        CameraRouter(get())
    }

    single<Analytics> {
        ServiceRouter2(get())
    }

    single<ProjectsRouter> {
        HelpRouter(get())
    }

    // Unlike its single neighbours this is a factory, so each ConfigStore request builds a fresh
    // LormeRioRouter and resolves its two dependencies again.
    factory<ConfigStore> {
        LormeRioRouter(get(), get())
    }

    // Through binds, one OnboardingNavigator answers requests for both OnboardingRouter and
    // LaunchRouter, so any state it holds is seen through both types.
    single<OnboardingRouter> {
        OnboardingNavigator(get())
    } binds arrayOf(LaunchRouter::class)

    single<IntercomActions> {
        IntercomRouter2(get(), get())
    }

    single<CallRouter> {
        IntercomRouter(get(), get())
    }

    single<ServicesRouter> {
        ServiceListRouter(get())
    }

    single<Config2> {
        ServiceDetailsRouter(get())
    }

    // SlugScreenOpener is the alias for app.fragments2.SlugNavigator. The unaliased SlugNavigator
    // is the app.navigation2 class, which the SlugRouter factory creates.
    single<SlugScreenOpener> {
        SlugScreenNavigator(get())
    }

    single<PromoCodeRouter> {
        PromoRouter(get())
    }

    single<LockController> {
        CatalogNavigator(get(), get())
    }

    single<ResultsRouter> {
        ResultsNavigator(get(), get())
    }

    single<SelectionHandler> {
        FilterRouter(get())
    }

    // PaymentsScreenRouter is the alias for app.paystate.Router, one of several imported types
    // with the simple name Router.
    single<PaymentsScreenRouter> {
        PaymentsNavigator(get())
    }

    single<GlobalNavigation> {
        GlobalNavigationImpl(get())
    }

    single<FiltersRouter> {
        SelectionRouter(get())
    }

    single<TagOpener> {
        TagNavigator(get())
    }

    single<CitiesView> {
        ContentNavigatorImpl(get())
    }

    single<AuthStore> {
        OperationRouter(get())
    }

    single<NavigationHandler> {
        BuyerNavigatorImpl(get(), get(), get())
    }

    // The interface is written with its full package because no import brings
    // projects.OfficeNavigator in.
    single<projects.OfficeNavigator> {
        OfficeNavigatorImpl(get())
    }

    single<FragmentCallback> {
        AnnotationNavigatorImpl(get())
    }

    single<FragmentListener> {
        AnnotationRouter(get())
    }

    single<PremiseOperationActions> {
        DocumentRouter(get())
    }

    single<ItemOpener> {
        // This is app.navigation5.DetailsNavigator, a different class from
        // app.navigation2.DetailsNavigator, which the DetailsRouter factory builds.
        app.navigation5.DetailsNavigator(get())
    }

    single<StatusListener> {
        app.navigation5.AuthNavigator(get(), get())
    }

    // PremiseListRouter is the alias for app.results.PremiseRouter. The unaliased PremiseRouter
    // further down is premise.PremiseRouter, bound to PaymentNavigatorImpl.
    single<PremiseListRouter> {
        PremiseNavigator(get())
    }

    single<EventLogger> {
        ProjectNavigator(get())
    }

    single<ProfileEditorOpener> {
        ProfileRouter(get())
    }

    single<CityNavigator> {
        CityPromoNavigator(get())
    }

    single<PaymentsOpener> {
        PaymentsRouter(get())
    }

    single<ServiceNavigation> {
        ServiceRouter(get())
    }

    single<NavigationApi> {
        NavigationRouter2(get())
    }

    // From here on most bindings are factories, so each request constructs a new router and
    // nothing stored on one instance is seen by another caller. DetailsRouter is the alias for
    // intercom.fragment.Router.
    factory<DetailsRouter> {
        app.navigation2.DetailsNavigator(get())
    }

    factory<ServiceTypeRouter> {
        // ServiceTypeRouter is the alias for app.services3.Router. The implementation is named in
        // full because the simple name ServiceNavigatorImpl is imported from app.navigation4.
        app.navigation2.ServiceNavigatorImpl(get())
    }

    // This stays a single among the surrounding factories, so every BillsRepository request shares
    // one DocumentNavigatorImpl.
    single<BillsRepository> {
        DocumentNavigatorImpl(get())
    }

    factory<StatusRouter> {
        StatusNavigator(get())
    }

    single<CodeRouter> {
        CodeNavigator(get())
    }

    // This is a single, so the two dependencies of PaymentFlowNavigator are resolved once, on the
    // first PaymentOperations request.
    single<PaymentOperations> {
        PaymentFlowNavigator(get(), get())
    }

    factory<PremiseRouter> {
        PaymentNavigatorImpl(get())
    }

    factory<JournalNavigator> {
        JournalNavigatorImpl(get(), get())
    }

    factory<SlugRouter> {
        SlugNavigator(get())
    }

    factory<TabsRouter> {
        TabsRouterImpl(get())
    }

    factory<ContentRouter> {
        HomeNavigator(get())
    }

    factory<BillActionsListener> {
        PaymentNavigator(get(), get())
    }

    factory<FragmentHost> {
        ReportRouter(get())
    }

    // DebugMenuRouter is the alias for message.Router. A new DebugMenuOpener, with two freshly
    // resolved dependencies, is made on each request.
    factory<DebugMenuRouter> {
        DebugMenuOpener(get(), get())
    }

    factory<GardaZoRouter> {
        GardaZoNavigator(get())
    }

    factory<PaymentActions> {
        PaymentRouter(get())
    }

    factory<OutagesRouter> {
        HomeRouter(get())
    }

    factory<LoyaltyOnboardingRouter> {
        LoyaltyOnboardingNavigator(get())
    }

    factory<ParkingRouter> {
        ParkingNavigator(get())
    }

    // CameraRouter2 is a separate class from the CameraRouter bound as the CameraPreviewListener
    // single, and each CameraNavigation request gets a new instance.
    factory<CameraNavigation> {
        CameraRouter2(get())
    }
}
