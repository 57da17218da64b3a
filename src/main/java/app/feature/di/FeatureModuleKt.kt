package app.feature.di

import android.content.Context
import app.api.ClientApi
import app.intercom.features.FeatureController
import intercom2.IntercomController
import intercom2.IntercomGateway
import app.intercom5.AppForegroundObserver
import app.intercom5.IntercomCallViewModel
import app.intercomstatus.IntercomStatusRepository
import app.localnotifications.LocalNotificationsCreator
import app.notifications.NotificationsRepository
import app.profile.SystemInfo
import app.profile.UserProfileRepository
import navigation4.RootNavigator

/**
 * The common and view-model modules are separate values. A caller needs both for
 * IntercomCallViewModel to resolve its IntercomGateway.
 */
private val commonModule: SA.a_2 = YA.b_2.b(false) { it.declareCommonModule() }
private val viewModelModule: SA.a_2 = YA.b_2.b(false) { it.declareViewModelModule() }
internal fun getCommonModule(): SA.a_2 = commonModule
internal fun getViewModelModule(): SA.a_2 = viewModelModule
private fun SA.a_2.declareCommonModule() {
    val repositoryDefinition: WA.a_2.(TA.a_2) -> IntercomGateway = { createRepository() }
    val repositoryFactory = QA.a_2(
        PA.a_2(
            VA.c_2.e.a(),
            IntercomGateway::class,
            null,
            repositoryDefinition,
            PA.d_2.Factory,
            emptyList(),
        )
    )
    f(repositoryFactory)
    Pair(this, repositoryFactory)

    val storeDefinition: WA.a_2.(TA.a_2) -> AppForegroundObserver = { createStore() }
    // Unlike the other entries, this one uses QA.e_2 with the Singleton kind. Keep the two
    // together when changing either.
    val storeFactory = QA.e_2(
        PA.a_2(
            VA.c_2.e.a(),
            AppForegroundObserver::class,
            null,
            storeDefinition,
            PA.d_2.Singleton,
            emptyList(),
        )
    )
    f(storeFactory)
    // Singletons of a module created at start are prepared eagerly
    if (e()) {
        g(storeFactory)
    }
    Pair(this, storeFactory)
}
private fun WA.a_2.createRepository(): IntercomGateway {
    // Registered under IntercomGateway, so consumers must ask for the gateway type, not
    // IntercomController.
    return IntercomController(
        context = g<Context>(Context::class, null, null),
        clientApi = g<ClientApi>(ClientApi::class, null, null),
    )
}
/**
 * Takes no dependencies, so eager creation at start cannot fail on a missing binding.
 */
private fun WA.a_2.createStore(): AppForegroundObserver = AppForegroundObserver()
private fun SA.a_2.declareViewModelModule() {
    val definition: WA.a_2.(TA.a_2) -> IntercomCallViewModel = { params -> createFeatureViewModel(params) }
    val instanceFactory = QA.a_2(
        PA.a_2(
            VA.c_2.e.a(),
            IntercomCallViewModel::class,
            null,
            definition,
            PA.d_2.Factory,
            emptyList(),
        )
    )
    f(instanceFactory)
    Pair(this, instanceFactory)
}
private fun WA.a_2.createFeatureViewModel(params: TA.a_2): IntercomCallViewModel {
    // Both flags are Booleans, images at 0 and faq at 1. A caller swapping them still passes the
    // type check and gets the wrong behaviour silently.
    val images = params.b<Boolean>(0, Boolean::class)
    val faq = params.b<Boolean>(1, Boolean::class)
    val navigator = g<RootNavigator>(RootNavigator::class, null, null)
    val intercomStatusRepository = g<IntercomStatusRepository>(IntercomStatusRepository::class, null, null)
    val intercomGateway = g<IntercomGateway>(IntercomGateway::class, null, null)
    val notificationsRepository = g<NotificationsRepository>(NotificationsRepository::class, null, null)
    val userProfileRepository = g<UserProfileRepository>(UserProfileRepository::class, null, null)
    val systemInfo = g<SystemInfo>(SystemInfo::class, null, null)
    val docsApi = g<rB.b_2>(rB.b_2::class, null, null)
    val localNotificationsCreator = g<LocalNotificationsCreator>(LocalNotificationsCreator::class, null, null)
    val featureController = g<FeatureController>(FeatureController::class, null, null)
    // Constructor order differs from lookup order: the gateway comes third, before the navigator.
    // Match positions to IntercomCallViewModel, not to the lines above.
    return IntercomCallViewModel(
        images,
        faq,
        intercomGateway,
        navigator,
        intercomStatusRepository,
        notificationsRepository,
        userProfileRepository,
        systemInfo,
        docsApi,
        localNotificationsCreator,
        featureController,
    )
}
