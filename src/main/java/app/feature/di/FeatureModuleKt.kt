/*
 * Builds two Koin modules by registering BeanDefinitions directly, which needs the internal API
 * opt-in. The common module holds a FeatureController factory backed by ZoomFlag, an
 * IntercomGateway factory built from Context and ClientApi, and a singleton AppForegroundObserver.
 * The view model module holds an IntercomCallViewModel factory that takes two Boolean parameters
 * and resolves the rest from the container, including the gateway and FeatureController above.
 * Both modules are exposed through getters and are not created at start, so nothing is built until
 * it is first looked up.
 */
@file:OptIn(KoinInternalApi::class)
package app.feature.di

import android.content.Context
import app.api.ClientApi
import videostream.FeatureController
import app.featuretoggle.ZoomFlag
import intercom2.IntercomController
import intercom2.IntercomGateway
import app.intercom5.AppForegroundObserver
import app.intercom5.IntercomCallViewModel
import app.flag.CallRouter
import app.notification2.NotificationDisplayer
import app.notifications.NotificationsRepository
import app.state3.DataSource
import app.state3.Toggle
import docs.api.DocsApi
import navigation4.RootNavigator
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import app.registry.QualifierHolder
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.dsl.module
import org.koin.core.annotation.KoinInternalApi

/**
 * Passed to the common module and also gating the eager preparation of the singleton below; while
 * false, the AppForegroundObserver is built on first request.
 */
private const val CREATED_AT_START = false
private val commonModule: Module = module(CREATED_AT_START) { declareCommonModule() }
private val viewModelModule: Module = module(false) { declareViewModelModule() }
internal fun getCommonModule(): Module = commonModule
internal fun getViewModelModule(): Module = viewModelModule
private fun Module.declareCommonModule() {
    factory<FeatureController> { ZoomFlag(get()) }
    // Each definition is a lambda over Scope and ParametersHolder; this one ignores its
    // parameters.
    val repositoryDefinition: Scope.(ParametersHolder) -> IntercomGateway = { createRepository() }
    // FactoryInstanceFactory runs the lambda on every lookup, so each IntercomGateway request gets
    // a new IntercomController.
    val repositoryFactory = FactoryInstanceFactory(
        BeanDefinition(
            QualifierHolder.rootScopeQualifier,
            IntercomGateway::class,
            null,
            repositoryDefinition,
            Kind.Factory,
            emptyList(),
        )
    )
    // Registers the factory under IntercomGateway alone, with no secondary types, so lookups must
    // ask for that type and not IntercomController.
    indexPrimaryType(repositoryFactory)
    Pair(this, repositoryFactory)

    val storeDefinition: Scope.(ParametersHolder) -> AppForegroundObserver = { createStore() }
    // Unlike the other entries, this one uses SingleInstanceFactory with the Singleton kind. Keep the two
    // together when changing either.
    val storeFactory = SingleInstanceFactory(
        BeanDefinition(
            QualifierHolder.rootScopeQualifier,
            AppForegroundObserver::class,
            null,
            storeDefinition,
            Kind.Singleton,
            emptyList(),
        )
    )
    indexPrimaryType(storeFactory)
    // Singletons of a module created at start are prepared eagerly
    if (CREATED_AT_START) {
        prepareForCreationAtStart(storeFactory)
    }
    Pair(this, storeFactory)
}
/**
 * Context and ClientApi must be registered in another module, or this fails when an
 * IntercomGateway is first requested.
 */
private fun Scope.createRepository(): IntercomGateway {
    return IntercomController(
        context = get<Context>(),
        api = get<ClientApi>(),
    )
}
private fun Scope.createStore(): AppForegroundObserver = AppForegroundObserver()
private fun Module.declareViewModelModule() {
    val definition: Scope.(ParametersHolder) -> IntercomCallViewModel = { params -> createFeatureViewModel(params) }
    val instanceFactory = FactoryInstanceFactory(
        BeanDefinition(
            QualifierHolder.rootScopeQualifier,
            IntercomCallViewModel::class,
            null,
            definition,
            Kind.Factory,
            emptyList(),
        )
    )
    indexPrimaryType(instanceFactory)
    Pair(this, instanceFactory)
}
private fun Scope.createFeatureViewModel(params: ParametersHolder): IntercomCallViewModel {
    // The flags are read by position, so callers must pass them first and in this order; elementAt
    // fails if either is missing or not a Boolean.
    val images = params.elementAt<Boolean>(0, Boolean::class)
    val faq = params.elementAt<Boolean>(1, Boolean::class)
    val navigator = get<RootNavigator>()
    val intercomStatusRepository = get<CallRouter>()
    // Comes from the common module's factory, so each view model gets its own IntercomController.
    val intercomGateway = get<IntercomGateway>()
    val notificationsRepository = get<NotificationsRepository>()
    val userProfileRepository = get<DataSource>()
    val systemInfo = get<Toggle>()
    val docsApi = get<DocsApi>()
    val localNotificationsCreator = get<NotificationDisplayer>()
    val featureController = get<FeatureController>()
    // The argument order follows the constructor, not the lookups above: the gateway comes before
    // the navigator.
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
