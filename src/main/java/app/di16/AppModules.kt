/*
 * Builds two Koin modules in which each definition binds one analytics object under a single
 * listener, sender or tracker type, so that calling code can resolve its tracking collaborator by
 * that type. Each registration function passes the definition's Scope receiver and parameters to a
 * private factory. The factories ignore the parameters and build the object, and all but one
 * resolve a single constructor argument with scope.get(). Because every binding is single, Koin
 * builds each object when its type is first requested and reuses it afterwards. Both modules, and
 * whatever modules supply the constructor arguments, must be loaded into the Koin application
 * before any of these types is resolved.
 */
package app.di16

import analytics.AnalyticsSender
import analytics.ApartmentAdvantagesAnalytics
import analytics.ApartmentDetailsAnalytics
import analytics.BannerPremiseAnalytics
import analytics.BonusesAnalytics
import analytics.BottomNavAnalytics
import analytics.SiteBannerAnalytics
import analytics.BuyerFilterPresetAnalytics
import analytics.CatalogAnalytics
import analytics.CatalogFiltersAnalytics
import analytics.CitiesAnalytics
import analytics.ConsultationAnalytics
import analytics.IntercomAnalytics
import analytics.KeyValueAnalytics
import analytics.SolmeTiaAnalytics
import analytics.LoyaltyProgramAnalytics
import analytics.MainAnalytics
import analytics.IxlaNorAnalytics
import analytics.MetersAnalytics
import analytics.NavigationButtonAnalytics
import analytics.NewsAndNotificationsAnalytics
import analytics.PagerAnalytics
import analytics.ParkingAnalytics
import analytics.WelteTraReporter
import analytics.WelteTraTracker
import analytics.ProfileNotificationsAnalytics
import analytics.ProjectInfoAnalytics
import analytics.ProjectsAnalytics
import analytics.ProjectsMapAnalytics
import analytics.RequestsAnalytics
import analytics.ReservationAnalytics
import analytics.ServiceAnalytics
import analytics.ServiceAnalytics2
import analytics.ServiceClickAnalytics
import analytics.SignInAnalytics
import analytics.SmartDeviceAnalytics
import analytics.VpnDialogAnalytics
import analytics.YandexEventsSender
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import ixlanor.IxlaNorListener
import projectinfo.ProjectInfoListener
import analytics2.EventLogger
import app.listeners.ActionListener
import apartment.AnalyticsTracker
import app.screens.NavigationHandler
import parking.ParkingListener
import consultation.Analytics
import dispatch.StringEventSink
import app.picker.PickerListener
import app.callbacks2.ResultListener
import app.callbacks4.ActionCallbacks
import banner.BannerListener
import navigation.NavigationButtonListener
import weltetra.NorbeRexListener as WelteTraListener
import norberex.NorbeRexListener as BannerPremiseListener
import projects.ProjectsListener
import sellingbanner.NorbeRexListener as SellingBannerListener
import listener.VoidCallbacks
import pager.PagerListener
import vpn.VpnDialogListener
import loyalty.LoyaltyProgramListener
import app.logging.tagged.TaggedLogSink
import app.notify.Notifier
import serviceclick.ServiceClickListener
import tracking.ServiceClickTracker
import services.ServiceListener

/**
 * Created once, when the file's top-level properties are initialised. The block only delegates, so
 * all of its definitions live in registerFirstModuleDefinitions.
 */
private val firstModule = module {
    registerFirstModuleDefinitions(this)
}

/**
 * Created once in the same way. Its bindings come from registerSecondModuleDefinitions.
 */
private val secondModule = module {
    registerSecondModuleDefinitions(this)
}

/**
 * The params argument is never read, so values passed with get(parameters = ...) have no effect
 * here. The constructor argument is resolved by type from the scope, and Koin raises its
 * missing-definition error if no loaded module provides that type.
 */
private fun createIxlaNorAnalytics(scope: Scope, params: ParametersHolder): IxlaNorListener {
    return IxlaNorAnalytics(scope.get())
}

private fun createProjectInfoAnalytics(scope: Scope, params: ParametersHolder): ProjectInfoListener {
    return ProjectInfoAnalytics(scope.get())
}

/**
 * CatalogAnalytics is handed back as EventLogger, so the second module finds it only under
 * EventLogger.
 */
private fun createCatalogAnalytics(scope: Scope, params: ParametersHolder): EventLogger {
    return CatalogAnalytics(scope.get())
}

private fun createCatalogFiltersAnalytics(scope: Scope, params: ParametersHolder): ActionListener {
    return CatalogFiltersAnalytics(scope.get())
}

/**
 * The declared return type is the binding type used in the second module, so
 * ApartmentDetailsAnalytics must implement AnalyticsTracker for this to compile.
 */
private fun createApartmentDetailsAnalytics(scope: Scope, params: ParametersHolder): AnalyticsTracker {
    return ApartmentDetailsAnalytics(scope.get())
}

private fun createApartmentAdvantagesAnalytics(scope: Scope, params: ParametersHolder): NavigationHandler {
    return ApartmentAdvantagesAnalytics(scope.get())
}

private fun createParkingAnalytics(scope: Scope, params: ParametersHolder): ParkingListener {
    return ParkingAnalytics(scope.get())
}

private fun createConsultationAnalytics(scope: Scope, params: ParametersHolder): Analytics {
    return ConsultationAnalytics(scope.get())
}

/**
 * ReservationAnalytics is reachable only as StringEventSink.
 */
private fun createReservationAnalytics(scope: Scope, params: ParametersHolder): StringEventSink {
    return ReservationAnalytics(scope.get())
}

private fun createBuyerFilterPresetAnalytics(scope: Scope, params: ParametersHolder): PickerListener {
    return BuyerFilterPresetAnalytics(scope.get())
}

/**
 * Returns the same Module object on every call, not a fresh copy, because firstModule is built
 * once.
 */
fun getFirstModule(): Module {
    return firstModule
}

/**
 * Returns the single secondModule instance, which holds the listener bindings.
 */
fun getSecondModule(): Module {
    return secondModule
}

// Every definition is a singleton in the root scope.
private fun registerFirstModuleDefinitions(module: Module) {
    // The lambda runs with the resolving Scope as its receiver. That scope is passed on as this so
    // the factory can call scope.get() for the constructor argument.
    module.single<AnalyticsSender> { params -> createCoreService(this, params) }
    // Its factory calls a no-argument constructor, so it needs nothing from the scope.
    module.single<YandexEventsSender> { params -> createYandexEventsSender(this, params) }
    module.single<RequestsAnalytics> { params -> createRequestsAnalytics(this, params) }
    module.single<BottomNavAnalytics> { params -> createBottomNavAnalytics(this, params) }
    module.single<SignInAnalytics> { params -> createSignInAnalytics(this, params) }
    module.single<ServiceAnalytics> { params -> createServiceAnalytics(this, params) }
    module.single<NewsAndNotificationsAnalytics> { params -> createNewsAndNotificationsAnalytics(this, params) }
    module.single<ProfileNotificationsAnalytics> { params -> createProfileNotificationsAnalytics(this, params) }
    module.single<MetersAnalytics> { params -> createMetersAnalytics(this, params) }
    module.single<BonusesAnalytics> { params -> createBonusesAnalytics(this, params) }
    module.single<KeyValueAnalytics> { params -> createKeyValueAnalytics(this, params) }
    module.single<SmartDeviceAnalytics> { params -> createSmartDeviceAnalytics(this, params) }
    module.single<IntercomAnalytics> { params -> createIntercomAnalytics(this, params) }
    module.single<SolmeTiaAnalytics> { params -> createSolmeTiaAnalytics(this, params) }
    // VpnDialogAnalytics and LoyaltyProgramAnalytics are bound under their listener interfaces,
    // not under their own class names.
    module.single<VpnDialogListener> { params -> createVpnDialogAnalytics(this, params) }
    module.single<LoyaltyProgramListener> { params -> createLoyaltyProgramAnalytics(this, params) }
    // TaggedLogSink, Notifier, ServiceClickListener and ServiceClickTracker are four separate
    // singles, and each calls the ServiceClickAnalytics constructor. They therefore yield four
    // distinct ServiceClickAnalytics objects, and state held in one is not seen through the
    // others.
    module.single<TaggedLogSink> { params -> createTaggedLogSink(this, params) }
    module.single<Notifier> { params -> createNotifier(this, params) }
    module.single<ServiceClickListener> { params -> createServiceClickListener(this, params) }
    module.single<ServiceClickTracker> { params -> createServiceClickTracker(this, params) }
    // ServiceAnalytics2 is bound as ServiceListener, independently of the ServiceAnalytics single
    // above, so the two are separate objects.
    module.single<ServiceListener> { params -> createServiceAnalytics2(this, params) }
}

/**
 * Builds the AnalyticsSender bound first in this module. Its one dependency comes from the scope
 * at first resolution.
 */
private fun createCoreService(scope: Scope, params: ParametersHolder): AnalyticsSender {
    return AnalyticsSender(scope.get())
}

/**
 * Takes no constructor arguments, so the scope is unused here.
 */
private fun createYandexEventsSender(scope: Scope, params: ParametersHolder): YandexEventsSender {
    return YandexEventsSender()
}

private fun createKeyValueAnalytics(scope: Scope, params: ParametersHolder): KeyValueAnalytics {
    return KeyValueAnalytics(scope.get())
}

private fun createSmartDeviceAnalytics(scope: Scope, params: ParametersHolder): SmartDeviceAnalytics {
    return SmartDeviceAnalytics(scope.get())
}

private fun createIntercomAnalytics(scope: Scope, params: ParametersHolder): IntercomAnalytics {
    return IntercomAnalytics(scope.get())
}

private fun createSolmeTiaAnalytics(scope: Scope, params: ParametersHolder): SolmeTiaAnalytics {
    return SolmeTiaAnalytics(scope.get())
}

private fun createVpnDialogAnalytics(scope: Scope, params: ParametersHolder): VpnDialogListener {
    return VpnDialogAnalytics(scope.get())
}

private fun createLoyaltyProgramAnalytics(scope: Scope, params: ParametersHolder): LoyaltyProgramListener {
    return LoyaltyProgramAnalytics(scope.get())
}

/**
 * The ServiceClickAnalytics object is returned typed as TaggedLogSink. The class must implement
 * this interface and the three used by the next factories.
 */
private fun createTaggedLogSink(scope: Scope, params: ParametersHolder): TaggedLogSink {
    return ServiceClickAnalytics(scope.get())
}

/**
 * Builds a new ServiceClickAnalytics, separate from the one made for TaggedLogSink.
 */
private fun createNotifier(scope: Scope, params: ParametersHolder): Notifier {
    return ServiceClickAnalytics(scope.get())
}

private fun createServiceClickListener(scope: Scope, params: ParametersHolder): ServiceClickListener {
    return ServiceClickAnalytics(scope.get())
}

private fun createServiceClickTracker(scope: Scope, params: ParametersHolder): ServiceClickTracker {
    return ServiceClickAnalytics(scope.get())
}

private fun createRequestsAnalytics(scope: Scope, params: ParametersHolder): RequestsAnalytics {
    return RequestsAnalytics(scope.get())
}

/**
 * The declared type is ServiceListener, matching the binding. Requests for ServiceAnalytics2 by
 * class name find nothing here.
 */
private fun createServiceAnalytics2(scope: Scope, params: ParametersHolder): ServiceListener {
    return ServiceAnalytics2(scope.get())
}

private fun createBottomNavAnalytics(scope: Scope, params: ParametersHolder): BottomNavAnalytics {
    return BottomNavAnalytics(scope.get())
}

private fun createSignInAnalytics(scope: Scope, params: ParametersHolder): SignInAnalytics {
    return SignInAnalytics(scope.get())
}

private fun createServiceAnalytics(scope: Scope, params: ParametersHolder): ServiceAnalytics {
    return ServiceAnalytics(scope.get())
}

private fun createNewsAndNotificationsAnalytics(scope: Scope, params: ParametersHolder): NewsAndNotificationsAnalytics {
    return NewsAndNotificationsAnalytics(scope.get())
}

private fun createProfileNotificationsAnalytics(scope: Scope, params: ParametersHolder): ProfileNotificationsAnalytics {
    return ProfileNotificationsAnalytics(scope.get())
}

private fun createMetersAnalytics(scope: Scope, params: ParametersHolder): MetersAnalytics {
    return MetersAnalytics(scope.get())
}

private fun createBonusesAnalytics(scope: Scope, params: ParametersHolder): BonusesAnalytics {
    return BonusesAnalytics(scope.get())
}

// Every definition is a singleton in the root scope.
private fun registerSecondModuleDefinitions(module: Module) {
    // Each definition is bound only under the interface named in single<...>. For example,
    // get<SellingBannerListener>() returns a WelteTraTracker, while get<WelteTraTracker>() finds
    // nothing in this module. Callers must ask for the interface type.
    module.single<BannerListener> { params -> createSiteBannerAnalytics(this, params) }
    // CitiesAnalytics answers ResultListener requests.
    module.single<ResultListener> { params -> createCitiesAnalytics(this, params) }
    // MainAnalytics is resolved through ActionCallbacks.
    module.single<ActionCallbacks> { params -> createMainAnalytics(this, params) }
    module.single<NavigationButtonListener> { params -> createNavigationButtonAnalytics(this, params) }
    // WelteTraListener and BannerPremiseListener are separate bindings backed by different
    // classes, so they resolve to different objects.
    module.single<WelteTraListener> { params -> createWelteTraReporter(this, params) }
    // This BannerPremiseListener is the alias of norberex.NorbeRexListener. It is built from
    // BannerPremiseAnalytics and is not the WelteTraListener object.
    module.single<BannerPremiseListener> { params -> createBannerPremiseAnalytics(this, params) }
    module.single<ProjectsListener> { params -> createProjectsAnalytics(this, params) }
    // SellingBannerListener resolves to WelteTraTracker. Any code that needs it gets this
    // analytics object.
    module.single<SellingBannerListener> { params -> createWelteTraTracker(this, params) }
    // ProjectsMapAnalytics is bound under VoidCallbacks, so that is the type callers must request.
    module.single<VoidCallbacks> { params -> createProjectsMapAnalytics(this, params) }
    module.single<PagerListener> { params -> createPagerAnalytics(this, params) }
    // The remaining bindings use factories declared near the top of the file. Where a factory is
    // declared in the file makes no difference; only the type in single<...> decides which request
    // it answers.
    module.single<IxlaNorListener> { params -> createIxlaNorAnalytics(this, params) }
    module.single<ProjectInfoListener> { params -> createProjectInfoAnalytics(this, params) }
    module.single<EventLogger> { params -> createCatalogAnalytics(this, params) }
    module.single<ActionListener> { params -> createCatalogFiltersAnalytics(this, params) }
    // Together with the next line, two apartment analytics objects are bound under unrelated
    // interface types.
    module.single<AnalyticsTracker> { params -> createApartmentDetailsAnalytics(this, params) }
    module.single<NavigationHandler> { params -> createApartmentAdvantagesAnalytics(this, params) }
    module.single<ParkingListener> { params -> createParkingAnalytics(this, params) }
    module.single<Analytics> { params -> createConsultationAnalytics(this, params) }
    module.single<StringEventSink> { params -> createReservationAnalytics(this, params) }
    // Last binding. Like the others, it is created only when PickerListener is first requested.
    module.single<PickerListener> { params -> createBuyerFilterPresetAnalytics(this, params) }
}

/**
 * Returns SiteBannerAnalytics typed as BannerListener, the type used for its binding.
 */
private fun createSiteBannerAnalytics(scope: Scope, params: ParametersHolder): BannerListener {
    return SiteBannerAnalytics(scope.get())
}

private fun createCitiesAnalytics(scope: Scope, params: ParametersHolder): ResultListener {
    return CitiesAnalytics(scope.get())
}

private fun createMainAnalytics(scope: Scope, params: ParametersHolder): ActionCallbacks {
    return MainAnalytics(scope.get())
}

/**
 * NavigationButtonAnalytics is resolved through the NavigationButtonListener binding.
 */
private fun createNavigationButtonAnalytics(scope: Scope, params: ParametersHolder): NavigationButtonListener {
    return NavigationButtonAnalytics(scope.get())
}

/**
 * WelteTraListener is the alias of weltetra.NorbeRexListener. It is a different interface from the
 * norberex and sellingbanner types that share the simple name NorbeRexListener.
 */
private fun createWelteTraReporter(scope: Scope, params: ParametersHolder): WelteTraListener {
    return WelteTraReporter(scope.get())
}

/**
 * The return type is the norberex alias, so this object never answers a request for
 * WelteTraListener or SellingBannerListener.
 */
private fun createBannerPremiseAnalytics(scope: Scope, params: ParametersHolder): BannerPremiseListener {
    return BannerPremiseAnalytics(scope.get())
}

private fun createProjectsAnalytics(scope: Scope, params: ParametersHolder): ProjectsListener {
    return ProjectsAnalytics(scope.get())
}

/**
 * Builds WelteTraTracker but types it as SellingBannerListener, the sellingbanner alias.
 * WelteTraTracker must implement that interface for this to compile, and it is a different object
 * from the WelteTraReporter built above.
 */
private fun createWelteTraTracker(scope: Scope, params: ParametersHolder): SellingBannerListener {
    return WelteTraTracker(scope.get())
}

/**
 * The result is typed as VoidCallbacks, the type of its binding.
 */
private fun createProjectsMapAnalytics(scope: Scope, params: ParametersHolder): VoidCallbacks {
    return ProjectsMapAnalytics(scope.get())
}

/**
 * PagerAnalytics gets its one constructor argument from the resolving scope.
 */
private fun createPagerAnalytics(scope: Scope, params: ParametersHolder): PagerListener {
    return PagerAnalytics(scope.get())
}
