/*
 * Builds the Koin module appModule, which registers one factory definition per screen view model,
 * together with the function that constructs each one. defineModule wraps each create function in
 * a BeanDefinition of Kind.Factory, so every resolution calls that function again and yields a new
 * instance. Each create function reads call-site parameters by position with elementAt and fetches
 * every other dependency from the resolving Scope with get. Callers must therefore pass parameters
 * in exactly the index order shown, and every fetched type needs its own definition in the
 * container. The file-level opt-in covers the Koin internal-API markers used throughout.
 */
@file:OptIn(KoinInternalApi::class)
package app.di16

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import acceptance.checklist.AcceptanceChecklistViewModel
import app.acceptance2.AcceptanceChecklistRepository
import app.acceptance2.AcceptanceDetailsRepository
import app.acceptance2.AcceptanceRepository
import app.acceptance2.AcceptanceTypeRepository
import acceptance.AcceptanceDetailsViewModel
import app.welbetia.AcceptanceViewModel
import feature.acceptanceservice.AcceptanceServiceViewModel
import app.account.AccountViewModel
import app.account.PremiumViewModel
import app.account.repository.AccountRepository
import analytics.BonusesAnalytics
import analytics.SolmeTiaAnalytics
import analytics.MetersAnalytics
import analytics.NewsAndNotificationsAnalytics
import analytics.ProfileNotificationsAnalytics
import analytics.RequestsAnalytics
import analytics.ServiceAnalytics
import analytics.SmartDeviceAnalytics
import app.attachments3.ChatMessageStore
import app.attachments3.ChatUploader
import app.auth3.AuthApi
import auth.AuthRepository
import billing.BillDialogViewModel
import billing.BillInfoState
import app.actions2.BonusActionsViewModel
import app.calendar.CalendarRepository
import app.cancelservice.CancelServiceViewModel
import app.cancelservice.EventCallbacks
import app.files.AllowedFilesRepository
import app.chat.ChatViewModel
import app.chat.ChatEventSource
import app.chat3.ChatRepository
import com.beldevia.data.model.domain.employee_calendar.TimeSlotsRequest
import com.beldevia.data.model.domain.feedback.FeedbackType
import com.beldevia.data.model.domain.feedback.StoreRatingSource
import com.beldevia.data.model.domain.payments.PaymentServiceType
import com.beldevia.strana_android.screens.news.news_details.NewsDetailsViewModel
import app.config2.ConfigsProvider
import pagination.PagedSource
import counters3.CounterRepository
import app.counter.history.ArgCounterHistory
import app.counter.history.CounterHistoryViewModel
import app.counter.info.CounterInfoViewModel
import counters.CountersViewModel
import app.counters.statistic.CountersViewModel as CounterStatisticViewModel
import app.deeplink.DeepLinkRouter
import app.discount.DiscountDetailsViewModel
import app.discount2.ProvidedServiceDiscountsViewModel
import docs.api.DocsApi
import app.errors.ErrorMapper
import app.config.features.PremiumMainTabbarFeature
import app.config.features.PremiumRecolorFeature
import app.feedback.api.FeedbackApi
import feedbackresult.FeedbackResultViewModel
import app.security.fingerprint.FingerprintViewModel
import config.BleKeysLocalStorageFlag
import config.OutagesRequestsFlag
import config.PremiumMainShareholderFlag
import solmetia.SolmeTiaViewModel
import app.access.services.SolmeTiaRepository
import app.keyless.SolmeTiaStorage
import app.search2.DataSource as GalleNexRepository
import legal.ui.GalleNexViewModel
import app.config.SolmeTiaManager
import utils.VideoPlayer
import navigation4.RootNavigator
import navigation4.ScopedNavigator
import news.NewsViewModel
import app.auth2.AuthSource as NewsRepository
import app.notifications.NotificationsRepository
import dimens.NewsListViewModel
import app.news2.NewsSource
import app.tabs2.TabsRouter
import notifications.NotificationsViewModel
import app.feedback.nps.NpsFeedbackViewModel
import payment.pay.PaymentPayViewModel
import app.payments2.PaymentApi
import app.payments.PaymentsViewModel
import torch.TorchController
import security.pin.PinCreateViewModel
import premium.viewmodel.PremiumAccessViewModel
import app.premise.notifications.NotificationsViewModel as ProfileNotificationsViewModel
import quiz.QuizViewModel
import app.quiz.QuizRepository
import app.selvotix.CsiFeedbackViewModel
import app.selvotix.RateFeedbackRouter
import app.home.UserRequestsViewModel
import app.servicerequests.repository.RequestsRepository
import app.navigation6.ScreenFactory
import britelor.ScreenViewModel
import app.security.pin.SecurityViewModel
import app.security.CloseResult
import app.alvatra.AlvaTraViewModel
import app.ixvovex.CartViewModel
import app.service.selection.GroupedCartItems
import app.service.selection.AddedProduct
import app.serviceconstructor.ServiceConstructorViewModel
import files.ServiceRepository
import app.serviceinfo.ServiceInfoViewModel
import app.servicerequest.ServiceRequestViewModel
import simplepage.SimplePageViewModel
import ui.smart.SmartViewModel
import app.smart.SmartRepository
import app.smart.ui.SmartDeviceViewModel
import app.smart2.SmartDeviceViewModel as SmartDeviceDetailsViewModel
import app.video.VideoViewerViewModel
import app.tordelia.TimeSlotsViewModel
import urls.UrlResolver
import data.user.UserRepository
import app.resources2.ViewModelCache
import ui.state.Event
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import app.registry.QualifierHolder
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.dsl.module
import org.koin.core.annotation.KoinInternalApi

/**
 * createdAtStart is false, and every definition here is a factory in any case. Koin's module
 * function runs the declaration block immediately on the new Module, so defineModule runs once,
 * when appModule is first initialized.
 */
val appModule: Module = module(false, ::defineModule)

/**
 * Index 0 is a String key. The key and the CloseResult class name go to
 * ViewModelCache.getViewModel, and the result, typed as LiveData of CloseResult events, becomes
 * the view model's third constructor argument. createAccountViewModel makes the same call with the
 * same name, so a security screen and an account screen given one key pass identical arguments.
 */
private fun createSecurityViewModel(scope: Scope, params: ParametersHolder): SecurityViewModel {
    val key: String = params.elementAt(0, String::class)
    // ViewModelCache is fetched only to obtain the state. The security view model itself never
    // receives it.
    val viewModelFactory: ViewModelCache = scope.get<ViewModelCache>()
    // java.name yields the fully qualified class name, here app.security.CloseResult, which is the
    // first getViewModel argument.
    val name = CloseResult::class.java.name
    val state: MutableLiveData<Event<CloseResult>> = viewModelFactory.getViewModel(name, key)
    return SecurityViewModel(
        scope.get<AuthApi>(),
        scope.get<RootNavigator>(),
        state
    )
}

/**
 * Takes no call-site parameters. params is not read, and the view model gets only AuthApi and
 * RootNavigator from the scope.
 */
private fun createFingerprintViewModel(scope: Scope, params: ParametersHolder): FingerprintViewModel {
    return FingerprintViewModel(
        scope.get<AuthApi>(),
        scope.get<RootNavigator>()
    )
}

/**
 * No call-site parameters. The type repository, error mapper and navigator all come from the
 * scope, in that constructor order.
 */
private fun createAcceptanceServiceViewModel(scope: Scope, params: ParametersHolder): AcceptanceServiceViewModel {
    return AcceptanceServiceViewModel(
        scope.get<AcceptanceTypeRepository>(),
        scope.get<ErrorMapper>(),
        scope.get<RootNavigator>()
    )
}

/**
 * Index 0 must be a String id, passed first to the constructor ahead of the three scope
 * dependencies. A missing or mis-typed first parameter is not caught when the call site compiles;
 * it fails at runtime when this factory runs.
 */
private fun createAcceptanceDetailsViewModel(scope: Scope, params: ParametersHolder): AcceptanceDetailsViewModel {
    val id: String = params.elementAt(0, String::class)
    return AcceptanceDetailsViewModel(
        id,
        scope.get<AcceptanceDetailsRepository>(),
        scope.get<ErrorMapper>(),
        scope.get<RootNavigator>()
    )
}

/**
 * Index 0 is the checklist type id. The shape matches the details factory, but this one uses the
 * checklist repository.
 */
private fun createAcceptanceChecklistViewModel(scope: Scope, params: ParametersHolder): AcceptanceChecklistViewModel {
    val typeId: String = params.elementAt(0, String::class)
    return AcceptanceChecklistViewModel(
        typeId,
        scope.get<AcceptanceChecklistRepository>(),
        scope.get<ErrorMapper>(),
        scope.get<RootNavigator>()
    )
}

/**
 * Index 0 is the checklist id. Unlike the other acceptance factories, this one also hands over
 * ScreenFactory, as the last constructor argument.
 */
private fun createAcceptanceViewModel(scope: Scope, params: ParametersHolder): AcceptanceViewModel {
    val checkListId: String = params.elementAt(0, String::class)
    return AcceptanceViewModel(
        checkListId,
        scope.get<AcceptanceRepository>(),
        scope.get<ErrorMapper>(),
        scope.get<RootNavigator>(),
        scope.get<ScreenFactory>()
    )
}

/**
 * Index 0 is a String id, and RootNavigator is the only scope dependency.
 */
private fun createSimplePageViewModel(scope: Scope, params: ParametersHolder): SimplePageViewModel {
    val id: String = params.elementAt(0, String::class)
    return SimplePageViewModel(id, scope.get<RootNavigator>())
}

/**
 * Index 0 must be an Int, not a String. For example, parametersOf(42) works, while
 * parametersOf("42") fails when the value is read as an Int. The remaining five arguments come
 * from the scope, including NewsRepository, which is an import alias for app.auth2.AuthSource.
 */
private fun createNewsDetailsViewModel(scope: Scope, params: ParametersHolder): NewsDetailsViewModel {
    val newsId: Int = params.elementAt(0, Int::class)
    return NewsDetailsViewModel(
        newsId,
        scope.get<NewsRepository>(),
        scope.get<NewsAndNotificationsAnalytics>(),
        scope.get<RootNavigator>(),
        scope.get<ScreenFactory>(),
        scope.get<DeepLinkRouter>()
    )
}

/**
 * No call-site parameters. All four dependencies come from the scope.
 */
private fun createSmartViewModel(scope: Scope, params: ParametersHolder): SmartViewModel {
    val accountRepository: AccountRepository = scope.get<AccountRepository>()
    val smartRepository: SmartRepository = scope.get<SmartRepository>()
    val navigator: RootNavigator = scope.get<RootNavigator>()
    val analytics: SmartDeviceAnalytics = scope.get<SmartDeviceAnalytics>()
    // The dependencies are fetched account first but passed smart repository first. The
    // constructor's order, not the fetch order, decides where each one goes.
    return SmartViewModel(smartRepository, accountRepository, navigator, analytics)
}

/**
 * Index 0 is the object id. This builds the app.smart.ui SmartDeviceViewModel. The details factory
 * below builds the app.smart2 class of the same simple name under an alias, so the two are
 * registered under different types.
 */
private fun createSmartDeviceViewModel(scope: Scope, params: ParametersHolder): SmartDeviceViewModel {
    val objectId: String = params.elementAt(0, String::class)
    return SmartDeviceViewModel(
        objectId,
        scope.get<SmartRepository>(),
        scope.get<AccountRepository>(),
        scope.get<RootNavigator>(),
        scope.get<SmartDeviceAnalytics>()
    )
}

/**
 * Builds the aliased app.smart2 SmartDeviceViewModel from the object id at index 0. It takes the
 * same arguments as the app.smart.ui factory, minus SmartDeviceAnalytics.
 */
private fun createSmartDeviceDetailsViewModel(scope: Scope, params: ParametersHolder): SmartDeviceDetailsViewModel {
    val objectId: String = params.elementAt(0, String::class)
    return SmartDeviceDetailsViewModel(
        objectId,
        scope.get<SmartRepository>(),
        scope.get<AccountRepository>(),
        scope.get<RootNavigator>()
    )
}

/**
 * No call-site parameters. Seven scope dependencies, including the BleKeysLocalStorageFlag config
 * flag, are passed in the order they are fetched.
 */
private fun createSolmeTiaViewModel(scope: Scope, params: ParametersHolder): SolmeTiaViewModel {
    return SolmeTiaViewModel(
        scope.get<SolmeTiaRepository>(),
        scope.get<SolmeTiaManager>(),
        scope.get<SolmeTiaStorage>(),
        scope.get<UserRepository>(),
        scope.get<RootNavigator>(),
        scope.get<SolmeTiaAnalytics>(),
        scope.get<BleKeysLocalStorageFlag>()
    )
}

/**
 * Needs a String url at index 0 and a BillInfoState at index 1.
 */
private fun createBillDialogViewModel(scope: Scope, params: ParametersHolder): BillDialogViewModel {
    // Both parameters are positional. If the call site swaps them, reading index 0 as a String
    // fails at runtime, because it then holds the BillInfoState.
    val url: String = params.elementAt(0, String::class)
    val billInfo: BillInfoState = params.elementAt(1, BillInfoState::class)
    // The url and bill info sit in the middle of the constructor list, after the navigator and
    // ViewModelCache, rather than first as in most factories here.
    return BillDialogViewModel(
        scope.get<RootNavigator>(),
        scope.get<ViewModelCache>(),
        url,
        billInfo,
        scope.get<ScreenFactory>()
    )
}

private fun createVideoViewerViewModel(scope: Scope, params: ParametersHolder): VideoViewerViewModel {
    // Index 0 is an android.net.Uri and index 1 is the loop flag. Both are required.
    val uri: Uri = params.elementAt(0, Uri::class)
    val isLooped: Boolean = params.elementAt(1, Boolean::class)
    val navigator: RootNavigator = scope.get<RootNavigator>()
    // The player is resolved with its own parameter list built from isLooped, so the flag reaches
    // both the player and the view model. The lambda runs only when Koin resolves VideoPlayer, and
    // whatever VideoPlayer definition the container holds receives isLooped as its only parameter.
    val player: VideoPlayer = scope.get(VideoPlayer::class, null, { videoPlayerParameters(isLooped) })
    return VideoViewerViewModel(uri, isLooped, navigator, player)
}

/**
 * Wraps the flag in a one-element ParametersHolder. For example, true becomes parametersOf(true),
 * with the Boolean at index 0.
 */
private fun videoPlayerParameters(isLooped: Boolean): ParametersHolder {
    return parametersOf(isLooped)
}

/**
 * Index 0 is an Int quiz id, as in the news details factory, and the two share the
 * NewsAndNotificationsAnalytics dependency.
 */
private fun createQuizViewModel(scope: Scope, params: ParametersHolder): QuizViewModel {
    val id: Int = params.elementAt(0, Int::class)
    return QuizViewModel(
        id,
        scope.get<QuizRepository>(),
        scope.get<NewsAndNotificationsAnalytics>(),
        scope.get<RootNavigator>()
    )
}

/**
 * No call-site parameters, and all nine dependencies come from the scope. This builds
 * notifications.NotificationsViewModel. The app.premise class of the same name is built by
 * createProfileNotificationsViewModel under an alias.
 */
private fun createNotificationsViewModel(scope: Scope, params: ParametersHolder): NotificationsViewModel {
    return NotificationsViewModel(
        scope.get<NotificationsRepository>(),
        scope.get<AccountRepository>(),
        scope.get<RequestsRepository>(),
        scope.get<NewsAndNotificationsAnalytics>(),
        scope.get<RootNavigator>(),
        scope.get<ScreenFactory>(),
        scope.get<ViewModelCache>(),
        scope.get<DeepLinkRouter>(),
        scope.get<ConfigsProvider>()
    )
}

/**
 * Index 0 is a key, used only to obtain a ScopedNavigator. The view model receives that scoped
 * navigator and never the RootNavigator directly.
 */
private fun createUserRequestsViewModel(scope: Scope, params: ParametersHolder): UserRequestsViewModel {
    val key: String = params.elementAt(0, String::class)
    return UserRequestsViewModel(
        scope.get<RequestsRepository>(),
        scope.get<NotificationsRepository>(),
        scope.get<AccountRepository>(),
        scope.get<UserRepository>(),
        scope.get<RequestsAnalytics>(),
        scope.get<ViewModelCache>(),
        scopedNavigator(scope, key),
        scope.get<PremiumMainShareholderFlag>(),
        scope.get<PremiumMainTabbarFeature>(),
        scope.get<OutagesRequestsFlag>()
    )
}

/**
 * Index 0 is the request id. Eleven constructor arguments follow the id, and all of them come from
 * the scope, including EventCallbacks from the cancelservice package and the outages flag.
 */
private fun createServiceRequestViewModel(scope: Scope, params: ParametersHolder): ServiceRequestViewModel {
    val requestId: String = params.elementAt(0, String::class)
    return ServiceRequestViewModel(
        requestId,
        scope.get<RequestsRepository>(),
        scope.get<PaymentApi>(),
        scope.get<NotificationsRepository>(),
        scope.get<RequestsAnalytics>(),
        scope.get<AccountRepository>(),
        scope.get<ViewModelCache>(),
        scope.get<RootNavigator>(),
        scope.get<RateFeedbackRouter>(),
        scope.get<EventCallbacks>(),
        scope.get<OutagesRequestsFlag>()
    )
}

/**
 * Four positional parameters: order id, FeedbackType, source and service type. Indices 2 and 3 are
 * both Strings, so if the call site swaps them the model still builds, but each value lands in the
 * wrong constructor slot.
 */
private fun createCsiFeedbackViewModel(scope: Scope, params: ParametersHolder): CsiFeedbackViewModel {
    val orderId: String = params.elementAt(0, String::class)
    val feedbackType: FeedbackType = params.elementAt(1, FeedbackType::class)
    val source: String = params.elementAt(2, String::class)
    val serviceType: String = params.elementAt(3, String::class)
    return CsiFeedbackViewModel(
        orderId,
        feedbackType,
        source,
        serviceType,
        scope.get<FeedbackApi>(),
        scope.get<AccountRepository>(),
        scope.get<RootNavigator>()
    )
}

/**
 * Resolves RootNavigator from the scope and passes the key to its findOrCreateScope. Nothing here
 * caches the result, so each call repeats both the lookup and the findOrCreateScope call.
 */
private fun scopedNavigator(scope: Scope, key: String): ScopedNavigator {
    return scope.get<RootNavigator>().findOrCreateScope(key)
}

/**
 * Each block below repeats the same three steps: wrap a create function in a BeanDefinition, wrap
 * that in a FactoryInstanceFactory, and index it by its primary type. Every definition has a null
 * qualifier and an empty secondary-type list, so it is found only by its exact class, not by a
 * supertype. Each of the 46 blocks registers a different class, so no key is written twice, and
 * the order of the blocks does not affect lookup.
 */
private fun defineModule(module: Module) {
    // Every definition below uses the same scope qualifier, read from this holder.
    val registry = QualifierHolder
    // Kind.Factory means no instance is kept. Each get or inject call runs the create function
    // again and returns a new object.
    val kind = Kind.Factory

    // Each view model gets its own factory definition under the registry's root qualifier.
    val screenViewModelFactory = FactoryInstanceFactory(
        BeanDefinition(registry.rootScopeQualifier, ScreenViewModel::class, null, ::createScreenViewModel, kind, emptyList())
    )
    // indexPrimaryType stores the factory under a key built from ScreenViewModel's class, the null
    // qualifier and the scope qualifier. Without this step the factory would exist but get could
    // never find it.
    module.indexPrimaryType(screenViewModelFactory)
    Pair(module, screenViewModelFactory)

    val galleNexFactory = FactoryInstanceFactory(
        BeanDefinition(registry.rootScopeQualifier, GalleNexViewModel::class, null, ::createGalleNexViewModel, kind, emptyList())
    )
    // GalleNexViewModel is indexed under the legal.ui class. Its repository, resolved inside the
    // factory, is app.search2.DataSource under an alias.
    module.indexPrimaryType(galleNexFactory)
    Pair(module, galleNexFactory)

    val newsFactory = FactoryInstanceFactory(
        BeanDefinition(registry.rootScopeQualifier, NewsViewModel::class, null, ::createNewsViewModel, kind, emptyList())
    )
    module.indexPrimaryType(newsFactory)
    Pair(module, newsFactory)

    val newsFeedFactory = FactoryInstanceFactory(
        BeanDefinition(registry.rootScopeQualifier, NewsListViewModel::class, null, ::createNewsListViewModel, kind, emptyList())
    )
    module.indexPrimaryType(newsFeedFactory)
    Pair(module, newsFeedFactory)

    val newsDetailsFactory = FactoryInstanceFactory(
        BeanDefinition(registry.rootScopeQualifier, NewsDetailsViewModel::class, null, ::createNewsDetailsViewModel, kind, emptyList())
    )
    module.indexPrimaryType(newsDetailsFactory)
    Pair(module, newsDetailsFactory)

    val quizFactory = FactoryInstanceFactory(
        BeanDefinition(registry.rootScopeQualifier, QuizViewModel::class, null, ::createQuizViewModel, kind, emptyList())
    )
    module.indexPrimaryType(quizFactory)
    Pair(module, quizFactory)

    // This registers notifications.NotificationsViewModel. The aliased app.premise class,
    // registered further down, is a different class and so gets its own key.
    val notificationsFactory = FactoryInstanceFactory(
        BeanDefinition(registry.rootScopeQualifier, NotificationsViewModel::class, null, ::createNotificationsViewModel, kind, emptyList())
    )
    module.indexPrimaryType(notificationsFactory)
    Pair(module, notificationsFactory)

    // The ScopedNavigator is not cached by this definition either. Each new UserRequestsViewModel
    // repeats the findOrCreateScope call with whatever key it is given.
    val userRequestsFactory = FactoryInstanceFactory(
        BeanDefinition(registry.rootScopeQualifier, UserRequestsViewModel::class, null, ::createUserRequestsViewModel, kind, emptyList())
    )
    module.indexPrimaryType(userRequestsFactory)
    Pair(module, userRequestsFactory)

    val serviceRequestFactory = FactoryInstanceFactory(
        BeanDefinition(registry.rootScopeQualifier, ServiceRequestViewModel::class, null, ::createServiceRequestViewModel, kind, emptyList())
    )
    module.indexPrimaryType(serviceRequestFactory)
    Pair(module, serviceRequestFactory)

    val csiFeedbackFactory = FactoryInstanceFactory(
        BeanDefinition(registry.rootScopeQualifier, CsiFeedbackViewModel::class, null, ::createCsiFeedbackViewModel, kind, emptyList())
    )
    module.indexPrimaryType(csiFeedbackFactory)
    Pair(module, csiFeedbackFactory)

    val feedbackResultFactory = FactoryInstanceFactory(
        BeanDefinition(registry.rootScopeQualifier, FeedbackResultViewModel::class, null, ::createFeedbackResultViewModel, kind, emptyList())
    )
    module.indexPrimaryType(feedbackResultFactory)
    Pair(module, feedbackResultFactory)

    val cancelServiceFactory = FactoryInstanceFactory(
        BeanDefinition(registry.rootScopeQualifier, CancelServiceViewModel::class, null, ::createCancelServiceViewModel, kind, emptyList())
    )
    module.indexPrimaryType(cancelServiceFactory)
    Pair(module, cancelServiceFactory)

    val npsFeedbackFactory = FactoryInstanceFactory(
        BeanDefinition(registry.rootScopeQualifier, NpsFeedbackViewModel::class, null, ::createNpsFeedbackViewModel, kind, emptyList())
    )
    module.indexPrimaryType(npsFeedbackFactory)
    Pair(module, npsFeedbackFactory)

    val chatFactory = FactoryInstanceFactory(
        BeanDefinition(registry.rootScopeQualifier, ChatViewModel::class, null, ::createChatViewModel, kind, emptyList())
    )
    module.indexPrimaryType(chatFactory)
    Pair(module, chatFactory)

    val serviceInfoFactory = FactoryInstanceFactory(
        BeanDefinition(registry.rootScopeQualifier, ServiceInfoViewModel::class, null, ::createServiceInfoViewModel, kind, emptyList())
    )
    module.indexPrimaryType(serviceInfoFactory)
    Pair(module, serviceInfoFactory)

    // The arguments are split across lines, but they are the same six that every other block
    // passes.
    val serviceConstructorFactory = FactoryInstanceFactory(
        BeanDefinition(
            registry.rootScopeQualifier, ServiceConstructorViewModel::class, null, ::createServiceConstructorViewModel, kind,
            emptyList()
        )
    )
    module.indexPrimaryType(serviceConstructorFactory)
    Pair(module, serviceConstructorFactory)

    val timeSlotsFactory = FactoryInstanceFactory(
        BeanDefinition(registry.rootScopeQualifier, TimeSlotsViewModel::class, null, ::createTimeSlotsViewModel, kind, emptyList())
    )
    module.indexPrimaryType(timeSlotsFactory)
    Pair(module, timeSlotsFactory)

    val providedServiceDiscountsFactory = FactoryInstanceFactory(
        BeanDefinition(
            registry.rootScopeQualifier, ProvidedServiceDiscountsViewModel::class, null, ::createProvidedServiceDiscountsViewModel,
            kind, emptyList()
        )
    )
    module.indexPrimaryType(providedServiceDiscountsFactory)
    Pair(module, providedServiceDiscountsFactory)

    val discountDetailsFactory = FactoryInstanceFactory(
        BeanDefinition(registry.rootScopeQualifier, DiscountDetailsViewModel::class, null, ::createDiscountDetailsViewModel, kind, emptyList())
    )
    module.indexPrimaryType(discountDetailsFactory)
    Pair(module, discountDetailsFactory)

    val ixvoVexFactory = FactoryInstanceFactory(
        BeanDefinition(registry.rootScopeQualifier, CartViewModel::class, null, ::createCartViewModel, kind, emptyList())
    )
    module.indexPrimaryType(ixvoVexFactory)
    Pair(module, ixvoVexFactory)

    val alvaTraFactory = FactoryInstanceFactory(
        BeanDefinition(registry.rootScopeQualifier, AlvaTraViewModel::class, null, ::createAlvaTraViewModel, kind, emptyList())
    )
    module.indexPrimaryType(alvaTraFactory)
    Pair(module, alvaTraFactory)

    val bonusActionsFactory = FactoryInstanceFactory(
        BeanDefinition(registry.rootScopeQualifier, BonusActionsViewModel::class, null, ::createBonusActionsViewModel, kind, emptyList())
    )
    module.indexPrimaryType(bonusActionsFactory)
    Pair(module, bonusActionsFactory)

    val profileNotificationsFactory = FactoryInstanceFactory(
        BeanDefinition(
            registry.rootScopeQualifier, ProfileNotificationsViewModel::class, null, ::createProfileNotificationsViewModel, kind,
            emptyList()
        )
    )
    module.indexPrimaryType(profileNotificationsFactory)
    Pair(module, profileNotificationsFactory)

    val paymentPayFactory = FactoryInstanceFactory(
        BeanDefinition(registry.rootScopeQualifier, PaymentPayViewModel::class, null, ::createPaymentPayViewModel, kind, emptyList())
    )
    module.indexPrimaryType(paymentPayFactory)
    Pair(module, paymentPayFactory)

    val paymentsFactory = FactoryInstanceFactory(
        BeanDefinition(registry.rootScopeQualifier, PaymentsViewModel::class, null, ::createPaymentsViewModel, kind, emptyList())
    )
    module.indexPrimaryType(paymentsFactory)
    Pair(module, paymentsFactory)

    val premiumAccessFactory = FactoryInstanceFactory(
        BeanDefinition(registry.rootScopeQualifier, PremiumAccessViewModel::class, null, ::createPremiumAccessViewModel, kind, emptyList())
    )
    module.indexPrimaryType(premiumAccessFactory)
    Pair(module, premiumAccessFactory)

    // This registers counters.CountersViewModel. CounterStatisticViewModel, further down, is an
    // alias for app.counters.statistic.CountersViewModel, which is a distinct class with a
    // distinct key.
    val countersFactory = FactoryInstanceFactory(
        BeanDefinition(registry.rootScopeQualifier, CountersViewModel::class, null, ::createCountersViewModel, kind, emptyList())
    )
    module.indexPrimaryType(countersFactory)
    Pair(module, countersFactory)

    val counterInfoFactory = FactoryInstanceFactory(
        BeanDefinition(registry.rootScopeQualifier, CounterInfoViewModel::class, null, ::createCounterInfoViewModel, kind, emptyList())
    )
    module.indexPrimaryType(counterInfoFactory)
    Pair(module, counterInfoFactory)

    val counterHistoryFactory = FactoryInstanceFactory(
        BeanDefinition(registry.rootScopeQualifier, CounterHistoryViewModel::class, null, ::createCounterHistoryViewModel, kind, emptyList())
    )
    module.indexPrimaryType(counterHistoryFactory)
    Pair(module, counterHistoryFactory)

    val counterStatisticFactory = FactoryInstanceFactory(
        BeanDefinition(
            registry.rootScopeQualifier, CounterStatisticViewModel::class, null, ::createCounterStatisticViewModel, kind,
            emptyList()
        )
    )
    module.indexPrimaryType(counterStatisticFactory)
    Pair(module, counterStatisticFactory)

    val pinCreateFactory = FactoryInstanceFactory(
        BeanDefinition(registry.rootScopeQualifier, PinCreateViewModel::class, null, ::createPinCreateViewModel, kind, emptyList())
    )
    module.indexPrimaryType(pinCreateFactory)
    Pair(module, pinCreateFactory)

    val accountFactory = FactoryInstanceFactory(
        BeanDefinition(registry.rootScopeQualifier, AccountViewModel::class, null, ::createAccountViewModel, kind, emptyList())
    )
    module.indexPrimaryType(accountFactory)
    Pair(module, accountFactory)

    val premiumFactory = FactoryInstanceFactory(
        BeanDefinition(registry.rootScopeQualifier, PremiumViewModel::class, null, ::createPremiumViewModel, kind, emptyList())
    )
    module.indexPrimaryType(premiumFactory)
    Pair(module, premiumFactory)

    val securityFactory = FactoryInstanceFactory(
        BeanDefinition(registry.rootScopeQualifier, SecurityViewModel::class, null, ::createSecurityViewModel, kind, emptyList())
    )
    module.indexPrimaryType(securityFactory)
    Pair(module, securityFactory)

    val fingerprintFactory = FactoryInstanceFactory(
        BeanDefinition(registry.rootScopeQualifier, FingerprintViewModel::class, null, ::createFingerprintViewModel, kind, emptyList())
    )
    module.indexPrimaryType(fingerprintFactory)
    Pair(module, fingerprintFactory)

    val acceptanceServiceFactory = FactoryInstanceFactory(
        BeanDefinition(
            registry.rootScopeQualifier, AcceptanceServiceViewModel::class, null, ::createAcceptanceServiceViewModel, kind,
            emptyList()
        )
    )
    module.indexPrimaryType(acceptanceServiceFactory)
    Pair(module, acceptanceServiceFactory)

    val acceptanceDetailsFactory = FactoryInstanceFactory(
        BeanDefinition(
            registry.rootScopeQualifier, AcceptanceDetailsViewModel::class, null, ::createAcceptanceDetailsViewModel, kind,
            emptyList()
        )
    )
    module.indexPrimaryType(acceptanceDetailsFactory)
    Pair(module, acceptanceDetailsFactory)

    val acceptanceChecklistFactory = FactoryInstanceFactory(
        BeanDefinition(
            registry.rootScopeQualifier, AcceptanceChecklistViewModel::class, null, ::createAcceptanceChecklistViewModel, kind,
            emptyList()
        )
    )
    module.indexPrimaryType(acceptanceChecklistFactory)
    Pair(module, acceptanceChecklistFactory)

    val acceptanceFactory = FactoryInstanceFactory(
        BeanDefinition(registry.rootScopeQualifier, AcceptanceViewModel::class, null, ::createAcceptanceViewModel, kind, emptyList())
    )
    module.indexPrimaryType(acceptanceFactory)
    Pair(module, acceptanceFactory)

    val simplePageFactory = FactoryInstanceFactory(
        BeanDefinition(registry.rootScopeQualifier, SimplePageViewModel::class, null, ::createSimplePageViewModel, kind, emptyList())
    )
    module.indexPrimaryType(simplePageFactory)
    Pair(module, simplePageFactory)

    val smartFactory = FactoryInstanceFactory(
        BeanDefinition(registry.rootScopeQualifier, SmartViewModel::class, null, ::createSmartViewModel, kind, emptyList())
    )
    module.indexPrimaryType(smartFactory)
    Pair(module, smartFactory)

    val smartDeviceFactory = FactoryInstanceFactory(
        BeanDefinition(registry.rootScopeQualifier, SmartDeviceViewModel::class, null, ::createSmartDeviceViewModel, kind, emptyList())
    )
    module.indexPrimaryType(smartDeviceFactory)
    Pair(module, smartDeviceFactory)

    // Registers the app.smart2 class under its alias, kept apart from the app.smart.ui
    // SmartDeviceViewModel registered just above.
    val smartDeviceDetailsFactory = FactoryInstanceFactory(
        BeanDefinition(
            registry.rootScopeQualifier, SmartDeviceDetailsViewModel::class, null, ::createSmartDeviceDetailsViewModel, kind,
            emptyList()
        )
    )
    module.indexPrimaryType(smartDeviceDetailsFactory)
    Pair(module, smartDeviceDetailsFactory)

    val solmeTiaFactory = FactoryInstanceFactory(
        BeanDefinition(registry.rootScopeQualifier, SolmeTiaViewModel::class, null, ::createSolmeTiaViewModel, kind, emptyList())
    )
    module.indexPrimaryType(solmeTiaFactory)
    Pair(module, solmeTiaFactory)

    // The definition declares no parameter schema, so nothing checks the url and BillInfoState at
    // registration. They are only read, by position, when the factory runs.
    val billDialogFactory = FactoryInstanceFactory(
        BeanDefinition(registry.rootScopeQualifier, BillDialogViewModel::class, null, ::createBillDialogViewModel, kind, emptyList())
    )
    module.indexPrimaryType(billDialogFactory)
    Pair(module, billDialogFactory)

    // Resolving this type also resolves VideoPlayer inside the factory, so the container needs a
    // VideoPlayer definition as well.
    val videoViewerFactory = FactoryInstanceFactory(
        BeanDefinition(registry.rootScopeQualifier, VideoViewerViewModel::class, null, ::createVideoViewerViewModel, kind, emptyList())
    )
    module.indexPrimaryType(videoViewerFactory)
    Pair(module, videoViewerFactory)
}

/**
 * Reads nothing from the scope or the call site. Because the definition is a factory, every
 * resolution still builds a fresh ScreenViewModel.
 */
private fun createScreenViewModel(scope: Scope, params: ParametersHolder): ScreenViewModel {
    return ScreenViewModel()
}

/**
 * Index 0 is a String id. GalleNexRepository is an import alias for app.search2.DataSource, so the
 * scope must hold a definition for that class.
 */
private fun createGalleNexViewModel(scope: Scope, params: ParametersHolder): GalleNexViewModel {
    val id: String = params.elementAt(0, String::class)
    return GalleNexViewModel(
        id,
        scope.get<RootNavigator>(),
        scope.get<GalleNexRepository>()
    )
}

/**
 * Uses only its parameter, a StoreRatingSource at index 0, and nothing from the scope.
 */
private fun createFeedbackResultViewModel(scope: Scope, params: ParametersHolder): FeedbackResultViewModel {
    val source: StoreRatingSource = params.elementAt(0, StoreRatingSource::class)
    return FeedbackResultViewModel(source)
}

/**
 * Three positional parameters: request id, user phone and the callback flag. Indices 0 and 1 are
 * both Strings, so a swapped pair still builds the model, with the id and the phone exchanged.
 */
private fun createCancelServiceViewModel(scope: Scope, params: ParametersHolder): CancelServiceViewModel {
    val requestId: String = params.elementAt(0, String::class)
    val userPhone: String = params.elementAt(1, String::class)
    val shouldShowCallback: Boolean = params.elementAt(2, Boolean::class)
    return CancelServiceViewModel(
        requestId,
        userPhone,
        shouldShowCallback,
        scope.get<RequestsRepository>(),
        scope.get<ViewModelCache>()
    )
}

/**
 * Index 0 is the cause text and index 1 is the isDeliveryCause Boolean. Both are passed ahead of
 * FeedbackApi and the navigator.
 */
private fun createNpsFeedbackViewModel(scope: Scope, params: ParametersHolder): NpsFeedbackViewModel {
    val cause: String = params.elementAt(0, String::class)
    val isDeliveryCause: Boolean = params.elementAt(1, Boolean::class)
    return NpsFeedbackViewModel(
        cause,
        isDeliveryCause,
        scope.get<FeedbackApi>(),
        scope.get<RootNavigator>()
    )
}

/**
 * Index 0 is the order id as a String and index 1 is the order number as an Int, so a call such as
 * parametersOf("id-1", 17) matches. The nine scope dependencies follow, in the constructor's
 * order.
 */
private fun createChatViewModel(scope: Scope, params: ParametersHolder): ChatViewModel {
    val orderId: String = params.elementAt(0, String::class)
    val orderNumber: Int = params.elementAt(1, Int::class)
    return ChatViewModel(
        orderId,
        orderNumber,
        scope.get<RequestsAnalytics>(),
        scope.get<ChatRepository>(),
        scope.get<UserRepository>(),
        scope.get<AllowedFilesRepository>(),
        scope.get<RootNavigator>(),
        scope.get<DocsApi>(),
        scope.get<ChatMessageStore>(),
        scope.get<ChatUploader>(),
        scope.get<ChatEventSource>()
    )
}

/**
 * Index 0 is the delivery id. DeepLinkRouter comes last, as in the news details factory.
 */
private fun createServiceInfoViewModel(scope: Scope, params: ParametersHolder): ServiceInfoViewModel {
    val deliveryId: String = params.elementAt(0, String::class)
    return ServiceInfoViewModel(
        deliveryId,
        scope.get<ServiceRepository>(),
        scope.get<RootNavigator>(),
        scope.get<DeepLinkRouter>()
    )
}

/**
 * serviceId at index 0 and isPaid at index 1. The six dependencies fetched next reach the view
 * model in the order they are fetched.
 */
private fun createServiceConstructorViewModel(scope: Scope, params: ParametersHolder): ServiceConstructorViewModel {
    val serviceId: String = params.elementAt(0, String::class)
    val isPaid: Boolean = params.elementAt(1, Boolean::class)
    val serviceRepository: ServiceRepository = scope.get<ServiceRepository>()
    val accountRepository: AccountRepository = scope.get<AccountRepository>()
    val urlResolver: UrlResolver = scope.get<UrlResolver>()
    val viewModelFactory: ViewModelCache = scope.get<ViewModelCache>()
    val serviceAnalytics: ServiceAnalytics = scope.get<ServiceAnalytics>()
    val navigator: RootNavigator = scope.get<RootNavigator>()
    return ServiceConstructorViewModel(
        serviceId,
        isPaid,
        serviceRepository,
        accountRepository,
        urlResolver,
        viewModelFactory,
        serviceAnalytics,
        navigator
    )
}

/**
 * Index 0 is a complete TimeSlotsRequest object from the call site, not an id. The calendar
 * repository and navigator come from the scope.
 */
private fun createTimeSlotsViewModel(scope: Scope, params: ParametersHolder): TimeSlotsViewModel {
    val timeSlotsRequest: TimeSlotsRequest = params.elementAt(0, TimeSlotsRequest::class)
    return TimeSlotsViewModel(
        timeSlotsRequest,
        scope.get<CalendarRepository>(),
        scope.get<RootNavigator>()
    )
}

private fun createProvidedServiceDiscountsViewModel(
    scope: Scope,
    params: ParametersHolder
): ProvidedServiceDiscountsViewModel {
    // Index 0 is a String id. BonusesAnalytics comes before ServiceRepository in the constructor.
    val id: String = params.elementAt(0, String::class)
    return ProvidedServiceDiscountsViewModel(
        id,
        scope.get<BonusesAnalytics>(),
        scope.get<ServiceRepository>(),
        scope.get<RootNavigator>()
    )
}

private fun createDiscountDetailsViewModel(scope: Scope, params: ParametersHolder): DiscountDetailsViewModel {
    // Two String parameters, id and then action. As with the other paired Strings in this file,
    // nothing catches a swap.
    val id: String = params.elementAt(0, String::class)
    val action: String = params.elementAt(1, String::class)
    val serviceRepository: ServiceRepository = scope.get<ServiceRepository>()
    val navigator: RootNavigator = scope.get<RootNavigator>()
    val bonusesAnalytics: BonusesAnalytics = scope.get<BonusesAnalytics>()
    // Analytics is fetched last but passed third, right after id and action. The constructor fixes
    // this order.
    return DiscountDetailsViewModel(id, action, bonusesAnalytics, serviceRepository, navigator)
}

private fun createCartViewModel(scope: Scope, params: ParametersHolder): CartViewModel {
    // Index 0 is the key for the cart state and index 1 is the product list.
    val key: String = params.elementAt(0, String::class)
    // elementAt casts to List unchecked, so nothing here checks what the addresses list holds. A
    // list of the wrong element type still builds the view model.
    val addresses: List<AddedProduct> = params.elementAt(1, List::class)
    val viewModelFactory: ViewModelCache = scope.get<ViewModelCache>()
    // The state is obtained under the GroupedCartItems class name, separate from the CloseResult
    // name used by the security and account screens. The same key therefore yields different
    // obtain arguments here.
    val name = GroupedCartItems::class.java.name
    val state: MutableLiveData<Event<GroupedCartItems>> = viewModelFactory.getViewModel(name, key)
    // Unlike the security and account factories, the cart model gets no navigator or other scope
    // service, only the list and the state.
    return CartViewModel(addresses, state)
}

/**
 * No call-site parameters. This NewsViewModel takes NotificationsRepository, not the aliased
 * NewsRepository used by the news details factory.
 */
private fun createNewsViewModel(scope: Scope, params: ParametersHolder): NewsViewModel {
    return NewsViewModel(
        scope.get<NotificationsRepository>(),
        scope.get<NewsAndNotificationsAnalytics>()
    )
}

/**
 * Index 0 is the store id. Analytics is passed before the navigator, even though the navigator is
 * fetched first.
 */
private fun createAlvaTraViewModel(scope: Scope, params: ParametersHolder): AlvaTraViewModel {
    val storeId: String = params.elementAt(0, String::class)
    val navigator: RootNavigator = scope.get<RootNavigator>()
    val analytics: BonusesAnalytics = scope.get<BonusesAnalytics>()
    return AlvaTraViewModel(storeId, analytics, navigator)
}

/**
 * Takes the same store id parameter as createAlvaTraViewModel, plus ServiceRepository, which goes
 * between analytics and the navigator.
 */
private fun createBonusActionsViewModel(scope: Scope, params: ParametersHolder): BonusActionsViewModel {
    val storeId: String = params.elementAt(0, String::class)
    val serviceRepository: ServiceRepository = scope.get<ServiceRepository>()
    val navigator: RootNavigator = scope.get<RootNavigator>()
    val analytics: BonusesAnalytics = scope.get<BonusesAnalytics>()
    return BonusActionsViewModel(storeId, analytics, serviceRepository, navigator)
}

/**
 * No call-site parameters. This builds the aliased app.premise NotificationsViewModel, which also
 * receives SolmeTiaStorage, the same type createSolmeTiaViewModel resolves.
 */
private fun createProfileNotificationsViewModel(scope: Scope, params: ParametersHolder): ProfileNotificationsViewModel {
    return ProfileNotificationsViewModel(
        scope.get<NotificationsRepository>(),
        scope.get<RootNavigator>(),
        scope.get<ErrorMapper>(),
        scope.get<ProfileNotificationsAnalytics>(),
        scope.get<SolmeTiaStorage>()
    )
}

private fun createPaymentPayViewModel(scope: Scope, params: ParametersHolder): PaymentPayViewModel {
    // The index order is type, amount, eic. The constructor order puts amount and eic first and
    // the type third.
    val paymentServiceType: PaymentServiceType = params.elementAt(0, PaymentServiceType::class)
    // Declared Double? and Int?, so a null at index 1 or 2 passes through to the constructor
    // instead of failing here. A value of another type still fails on the cast; for example, an
    // Int such as 100 at index 1 is not a Double.
    val paidAmount: Double? = params.elementAt(1, Double::class)
    val eic: Int? = params.elementAt(2, Int::class)
    val accountRepository: AccountRepository = scope.get<AccountRepository>()
    val analytics: MetersAnalytics = scope.get<MetersAnalytics>()
    val paymentApi: PaymentApi = scope.get<PaymentApi>()
    val notificationsRepository: NotificationsRepository = scope.get<NotificationsRepository>()
    val navigator: RootNavigator = scope.get<RootNavigator>()
    val errorMapper: ErrorMapper = scope.get<ErrorMapper>()
    val viewModelFactory: ViewModelCache = scope.get<ViewModelCache>()
    val feedbackRouter: RateFeedbackRouter = scope.get<RateFeedbackRouter>()
    val screenFactory: ScreenFactory = scope.get<ScreenFactory>()
    return PaymentPayViewModel(
        paidAmount,
        eic,
        paymentServiceType,
        accountRepository,
        analytics,
        paymentApi,
        notificationsRepository,
        navigator,
        errorMapper,
        viewModelFactory,
        feedbackRouter,
        screenFactory
    )
}

/**
 * Index 0 is the save id. Index 1 is read as a nullable Int, so parametersOf(id, null) is
 * accepted.
 */
private fun createPaymentsViewModel(scope: Scope, params: ParametersHolder): PaymentsViewModel {
    val saveId: String = params.elementAt(0, String::class)
    val typeState: Int? = params.elementAt(1, Int::class)
    return PaymentsViewModel(
        saveId,
        typeState,
        scope.get<ViewModelCache>(),
        scope.get<PaymentApi>(),
        scope.get<AccountRepository>(),
        scope.get<RootNavigator>()
    )
}

/**
 * No call-site parameters. Built from the same two dependencies as createPremiumViewModel,
 * UserRepository and PremiumRecolorFeature, but for a different class.
 */
private fun createPremiumAccessViewModel(scope: Scope, params: ParametersHolder): PremiumAccessViewModel {
    return PremiumAccessViewModel(
        scope.get<UserRepository>(),
        scope.get<PremiumRecolorFeature>()
    )
}

/**
 * No call-site parameters. This builds counters.CountersViewModel, which is registered separately
 * from the aliased statistic model.
 */
private fun createCountersViewModel(scope: Scope, params: ParametersHolder): CountersViewModel {
    return CountersViewModel(
        scope.get<AccountRepository>(),
        scope.get<CounterRepository>(),
        scope.get<MetersAnalytics>(),
        scope.get<RootNavigator>()
    )
}

/**
 * The meter id at index 0 is an Int. This model also gets the torch (TorchController) and DocsApi, which
 * the other counter screens do not.
 */
private fun createCounterInfoViewModel(scope: Scope, params: ParametersHolder): CounterInfoViewModel {
    val meterId: Int = params.elementAt(0, Int::class)
    return CounterInfoViewModel(
        meterId,
        scope.get<CounterRepository>(),
        scope.get<MetersAnalytics>(),
        scope.get<ViewModelCache>(),
        scope.get<RootNavigator>(),
        scope.get<RateFeedbackRouter>(),
        scope.get<DocsApi>(),
        scope.get<TorchController>()
    )
}

/**
 * Index 0 is one ArgCounterHistory object rather than separate primitive parameters. No other
 * call-site parameter is read.
 */
private fun createCounterHistoryViewModel(scope: Scope, params: ParametersHolder): CounterHistoryViewModel {
    val argument: ArgCounterHistory = params.elementAt(0, ArgCounterHistory::class)
    return CounterHistoryViewModel(
        argument,
        scope.get<CounterRepository>(),
        scope.get<MetersAnalytics>(),
        scope.get<RootNavigator>()
    )
}

/**
 * No call-site parameters. It has the same simple class name as counters.CountersViewModel and is
 * kept apart by the import alias and its own registration.
 */
private fun createCounterStatisticViewModel(scope: Scope, params: ParametersHolder): CounterStatisticViewModel {
    return CounterStatisticViewModel(
        scope.get<CounterRepository>(),
        scope.get<AccountRepository>(),
        scope.get<RootNavigator>()
    )
}

/**
 * The news list's model: all three dependencies come from the scope.
 */
private fun createNewsListViewModel(scope: Scope, params: ParametersHolder): NewsListViewModel {
    val navigator: RootNavigator = scope.get<RootNavigator>()
    return NewsListViewModel(
        navigator,
        scope.get<NewsSource>(),
        scope.get<TabsRouter>()
    )
}

/**
 * Index 0 is the isFromSplash Boolean. AuthApi and RootNavigator come from the scope, as for the
 * fingerprint model.
 */
private fun createPinCreateViewModel(scope: Scope, params: ParametersHolder): PinCreateViewModel {
    val isFromSplash: Boolean = params.elementAt(0, Boolean::class)
    return PinCreateViewModel(
        isFromSplash,
        scope.get<AuthApi>(),
        scope.get<RootNavigator>()
    )
}

/**
 * Gets its state the same way createSecurityViewModel does: the key at index 0 and CloseResult's
 * class name go to ViewModelCache.getViewModel.
 */
private fun createAccountViewModel(scope: Scope, params: ParametersHolder): AccountViewModel {
    val key: String = params.elementAt(0, String::class)
    val viewModelFactory: ViewModelCache = scope.get<ViewModelCache>()
    val name = CloseResult::class.java.name
    val state: MutableLiveData<Event<CloseResult>> = viewModelFactory.getViewModel(name, key)
    // The state goes third, between AuthRepository and PagedSource. That position is fixed by the
    // AccountViewModel constructor, not by the order things are fetched above.
    return AccountViewModel(
        scope.get<AuthApi>(),
        scope.get<AuthRepository>(),
        state,
        scope.get<PagedSource>()
    )
}

/**
 * No call-site parameters. Uses the same two dependencies as createPremiumAccessViewModel, in the
 * same order.
 */
private fun createPremiumViewModel(scope: Scope, params: ParametersHolder): PremiumViewModel {
    return PremiumViewModel(
        scope.get<UserRepository>(),
        scope.get<PremiumRecolorFeature>()
    )
}
