package app.di16

import android.net.Uri
import androidx.lifecycle.K_2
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
import billing.BillInfo
import app.actions2.BonusActionsViewModel
import app.calendar.CalendarRepository
import app.cancelservice.CancelServiceViewModel
import app.cancelservice.EventCallbacks
import chat.AllowedFilesRepository
import app.chat.ChatViewModel
import app.chat3.ChatRepository
import com.beldevia.data.model.domain.employee_calendar.TimeSlotsRequest
import com.beldevia.data.model.domain.feedback.FeedbackType
import com.beldevia.data.model.domain.feedback.StoreRatingSource
import com.beldevia.data.model.domain.payments.PaymentServiceType
import com.beldevia.strana_android.screens.news.news_details.NewsDetailsViewModel
import app.config2.ConfigsProvider
import configs.ConfigRepository
import counters3.CounterRepository
import app.counter.history.ArgCounterHistory
import app.counter.history.CounterHistoryViewModel
import app.counter.info.CounterInfoViewModel
import counters.CountersViewModel
import counterstatistic.CounterStatisticViewModel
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
import legaldata.GalleNexRepository
import legal.ui.GalleNexViewModel
import app.config.SolmeTiaManager
import managers.VideoPlayer
import navigation4.RootNavigator
import navigation4.ScopedNavigator
import news.NewsViewModel
import newsdata.NewsRepository
import app.news.NewsFeedViewModel
import notifications.NotificationsViewModel
import app.feedback.nps.NpsFeedbackViewModel
import payment.PaymentPayViewModel
import app.payments2.PaymentApi
import app.payments.PaymentsViewModel
import permissions.PermissionsController
import security.pin.PinCreateViewModel
import premium.viewmodel.PremiumAccessViewModel
import profilenotifications.ProfileNotificationsViewModel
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
import ixvovex.IxvoVexViewModel
import servicecartresult.IxvoVexResult
import app.serviceconstructor.ServiceConstructorViewModel
import files.ServiceRepository
import app.serviceinfo.ServiceInfoViewModel
import app.servicerequest.ServiceRequestViewModel
import simplepage.SimplePageViewModel
import ui.smart.SmartViewModel
import smartdata.SmartRepository
import smartdevice.SmartDeviceViewModel
import smartdevicedetails.SmartDeviceDetailsViewModel
import app.tordelia.TimeSlotsViewModel
import urls.UrlResolver
import data.user.UserRepository
import viewmodels.ViewModelFactory

val appModule: SA.a_2 = YA.b_2.b(false, ::defineModule, 1, null)

/**
 * Builds the security screen model. Its state holder comes from ViewModelFactory.obtain under the
 * CloseResult class name plus the caller's key, not from the scope, so the model and whoever
 * supplied the key work against the same obtain arguments.
 */
private fun createSecurityViewModel(scope: WA.a_2, params: TA.a_2): SecurityViewModel {
    val key: String = params.b(0, String::class)
    val viewModelFactory: ViewModelFactory = scope.g(ViewModelFactory::class, null, null)
    // createAccountViewModel passes this same CloseResult name to obtain. Only the key tells the
    // security and account states apart, so passing the same key from both screens sends identical
    // arguments to obtain.
    val name = CloseResult::class.java.name
    // The String at index 0 is used only as this obtain key and never reaches the view model
    // itself.
    val state: K_2 = viewModelFactory.obtain(name, key)
    return SecurityViewModel(
        scope.g(AuthRepository::class, null, null),
        scope.g(RootNavigator::class, null, null),
        state
    )
}

private fun createFingerprintViewModel(scope: WA.a_2, params: TA.a_2): FingerprintViewModel {
    return FingerprintViewModel(
        scope.g(AuthRepository::class, null, null),
        scope.g(RootNavigator::class, null, null)
    )
}

private fun createAcceptanceServiceViewModel(scope: WA.a_2, params: TA.a_2): AcceptanceServiceViewModel {
    return AcceptanceServiceViewModel(
        scope.g(AcceptanceTypeRepository::class, null, null),
        scope.g(ErrorMapper::class, null, null),
        scope.g(RootNavigator::class, null, null)
    )
}

private fun createAcceptanceDetailsViewModel(scope: WA.a_2, params: TA.a_2): AcceptanceDetailsViewModel {
    val id: String = params.b(0, String::class)
    return AcceptanceDetailsViewModel(
        id,
        scope.g(AcceptanceDetailsRepository::class, null, null),
        scope.g(ErrorMapper::class, null, null),
        scope.g(RootNavigator::class, null, null)
    )
}

private fun createAcceptanceChecklistViewModel(scope: WA.a_2, params: TA.a_2): AcceptanceChecklistViewModel {
    val typeId: String = params.b(0, String::class)
    return AcceptanceChecklistViewModel(
        typeId,
        scope.g(AcceptanceChecklistRepository::class, null, null),
        scope.g(ErrorMapper::class, null, null),
        scope.g(RootNavigator::class, null, null)
    )
}

private fun createAcceptanceViewModel(scope: WA.a_2, params: TA.a_2): AcceptanceViewModel {
    val checkListId: String = params.b(0, String::class)
    return AcceptanceViewModel(
        checkListId,
        scope.g(AcceptanceRepository::class, null, null),
        scope.g(ErrorMapper::class, null, null),
        scope.g(RootNavigator::class, null, null),
        scope.g(ScreenFactory::class, null, null)
    )
}

private fun createSimplePageViewModel(scope: WA.a_2, params: TA.a_2): SimplePageViewModel {
    val id: String = params.b(0, String::class)
    return SimplePageViewModel(id, scope.g(RootNavigator::class, null, null))
}

/**
 * The news id here is an Int, unlike the String ids most screens take. Passing a String at index 0
 * does not match Int::class.
 */
private fun createNewsDetailsViewModel(scope: WA.a_2, params: TA.a_2): NewsDetailsViewModel {
    val newsId: Int = params.b(0, Int::class)
    return NewsDetailsViewModel(
        newsId,
        scope.g(NewsRepository::class, null, null),
        scope.g(NewsAndNotificationsAnalytics::class, null, null),
        scope.g(RootNavigator::class, null, null),
        scope.g(ScreenFactory::class, null, null),
        scope.g(DeepLinkRouter::class, null, null)
    )
}

/**
 * Takes no positional values. The smart repository is passed before the account repository, the
 * same order SmartDeviceViewModel uses after its objectId.
 */
private fun createSmartViewModel(scope: WA.a_2, params: TA.a_2): SmartViewModel {
    val accountRepository: AccountRepository = scope.g(AccountRepository::class, null, null)
    val smartRepository: SmartRepository = scope.g(SmartRepository::class, null, null)
    val navigator: RootNavigator = scope.g(RootNavigator::class, null, null)
    val analytics: SmartDeviceAnalytics = scope.g(SmartDeviceAnalytics::class, null, null)
    return SmartViewModel(smartRepository, accountRepository, navigator, analytics)
}

private fun createSmartDeviceViewModel(scope: WA.a_2, params: TA.a_2): SmartDeviceViewModel {
    val objectId: String = params.b(0, String::class)
    return SmartDeviceViewModel(
        objectId,
        scope.g(SmartRepository::class, null, null),
        scope.g(AccountRepository::class, null, null),
        scope.g(RootNavigator::class, null, null),
        scope.g(SmartDeviceAnalytics::class, null, null)
    )
}

private fun createSmartDeviceDetailsViewModel(scope: WA.a_2, params: TA.a_2): SmartDeviceDetailsViewModel {
    val objectId: String = params.b(0, String::class)
    return SmartDeviceDetailsViewModel(
        objectId,
        scope.g(SmartRepository::class, null, null),
        scope.g(AccountRepository::class, null, null),
        scope.g(RootNavigator::class, null, null)
    )
}

private fun createSolmeTiaViewModel(scope: WA.a_2, params: TA.a_2): SolmeTiaViewModel {
    return SolmeTiaViewModel(
        scope.g(SolmeTiaRepository::class, null, null),
        scope.g(SolmeTiaManager::class, null, null),
        scope.g(SolmeTiaStorage::class, null, null),
        scope.g(UserRepository::class, null, null),
        scope.g(RootNavigator::class, null, null),
        scope.g(SolmeTiaAnalytics::class, null, null),
        scope.g(BleKeysLocalStorageFlag::class, null, null)
    )
}

/**
 * Needs a String url at index 0 and a BillInfo at index 1.
 */
private fun createBillDialogViewModel(scope: WA.a_2, params: TA.a_2): BillDialogViewModel {
    val url: String = params.b(0, String::class)
    val billInfo: BillInfo = params.b(1, BillInfo::class)
    // url and billInfo sit third and fourth in the constructor, after RootNavigator and
    // ViewModelFactory, not at the front as in most view models here.
    return BillDialogViewModel(
        scope.g(RootNavigator::class, null, null),
        scope.g(ViewModelFactory::class, null, null),
        url,
        billInfo,
        scope.g(ScreenFactory::class, null, null)
    )
}

/**
 * Needs a Uri at index 0 and a Boolean at index 1.
 */
private fun createVideoViewerViewModel(scope: WA.a_2, params: TA.a_2): VideoViewerViewModel {
    val uri: Uri = params.b(0, Uri::class)
    val isLooped: Boolean = params.b(1, Boolean::class)
    val navigator: RootNavigator = scope.g(RootNavigator::class, null, null)
    // isLooped goes to the view model and, through videoPlayerParameters, to the VideoPlayer
    // request. Both should see the same flag, so derive it once as here rather than passing two
    // separate values.
    val player: VideoPlayer = scope.g(VideoPlayer::class, null, { videoPlayerParameters(isLooped) })
    return VideoViewerViewModel(uri, isLooped, navigator, player)
}

/**
 * Wraps the single loop flag for the VideoPlayer request. Adding a player setting means changing
 * both this wrapper and whatever consumes it.
 */
private fun videoPlayerParameters(isLooped: Boolean): TA.a_2 {
    return TA.b_2.b(isLooped)
}

/**
 * The quiz id at index 0 is an Int, like the news id.
 */
private fun createQuizViewModel(scope: WA.a_2, params: TA.a_2): QuizViewModel {
    val id: Int = params.b(0, Int::class)
    return QuizViewModel(
        id,
        scope.g(QuizRepository::class, null, null),
        scope.g(NewsAndNotificationsAnalytics::class, null, null),
        scope.g(RootNavigator::class, null, null)
    )
}

private fun createNotificationsViewModel(scope: WA.a_2, params: TA.a_2): NotificationsViewModel {
    return NotificationsViewModel(
        scope.g(NotificationsRepository::class, null, null),
        scope.g(AccountRepository::class, null, null),
        scope.g(RequestsRepository::class, null, null),
        scope.g(NewsAndNotificationsAnalytics::class, null, null),
        scope.g(RootNavigator::class, null, null),
        scope.g(ScreenFactory::class, null, null),
        scope.g(ViewModelFactory::class, null, null),
        scope.g(DeepLinkRouter::class, null, null),
        scope.g(ConfigsProvider::class, null, null)
    )
}

/**
 * Unlike most screens here, this model gets a ScopedNavigator built from the String at index 0
 * instead of RootNavigator. Callers must supply that key.
 */
private fun createUserRequestsViewModel(scope: WA.a_2, params: TA.a_2): UserRequestsViewModel {
    val key: String = params.b(0, String::class)
    return UserRequestsViewModel(
        scope.g(RequestsRepository::class, null, null),
        scope.g(NotificationsRepository::class, null, null),
        scope.g(AccountRepository::class, null, null),
        scope.g(UserRepository::class, null, null),
        scope.g(RequestsAnalytics::class, null, null),
        scope.g(ViewModelFactory::class, null, null),
        scopedNavigator(scope, key),
        scope.g(PremiumMainShareholderFlag::class, null, null),
        scope.g(PremiumMainTabbarFeature::class, null, null),
        scope.g(OutagesRequestsFlag::class, null, null)
    )
}

private fun createServiceRequestViewModel(scope: WA.a_2, params: TA.a_2): ServiceRequestViewModel {
    val requestId: String = params.b(0, String::class)
    return ServiceRequestViewModel(
        requestId,
        scope.g(RequestsRepository::class, null, null),
        scope.g(PaymentApi::class, null, null),
        scope.g(NotificationsRepository::class, null, null),
        scope.g(RequestsAnalytics::class, null, null),
        scope.g(AccountRepository::class, null, null),
        scope.g(ViewModelFactory::class, null, null),
        scope.g(RootNavigator::class, null, null),
        scope.g(RateFeedbackRouter::class, null, null),
        scope.g(EventCallbacks::class, null, null),
        scope.g(OutagesRequestsFlag::class, null, null)
    )
}

/**
 * Four positional values feed CsiFeedbackViewModel: orderId (String), feedbackType (FeedbackType),
 * source (String) and serviceType (String).
 */
private fun createCsiFeedbackViewModel(scope: WA.a_2, params: TA.a_2): CsiFeedbackViewModel {
    val orderId: String = params.b(0, String::class)
    val feedbackType: FeedbackType = params.b(1, FeedbackType::class)
    // Index 2 becomes source and index 3 becomes serviceType. Both are String, so supplying them
    // swapped still compiles and the mistake shows up only in behaviour.
    val source: String = params.b(2, String::class)
    val serviceType: String = params.b(3, String::class)
    return CsiFeedbackViewModel(
        orderId,
        feedbackType,
        source,
        serviceType,
        scope.g(FeedbackApi::class, null, null),
        scope.g(AccountRepository::class, null, null),
        scope.g(RootNavigator::class, null, null)
    )
}

/**
 * Each call asks RootNavigator for a new scoped navigator tied to key. A screen given this
 * navigator works in that key's scope rather than through the root navigator directly.
 */
private fun scopedNavigator(scope: WA.a_2, key: String): ScopedNavigator {
    return scope.g<RootNavigator>(RootNavigator::class, null, null).createScopedNavigator(key)
}

/**
 * Every definition below uses the same Factory kind and the same root qualifier from registry.
 * Each view model class appears exactly once.
 */
private fun defineModule(module: SA.a_2) {
    val registry = VA.c_2.e
    val kind = PA.d_2.Factory

    // Each view model gets its own factory definition under the registry's root qualifier.
    val screenViewModelFactory = QA.a_2(
        PA.a_2(registry.a(), ScreenViewModel::class, null, ::createScreenViewModel, kind, emptyList())
    )
    // Each definition must be added to the module here. Building it alone does not register it.
    module.f(screenViewModelFactory)
    Pair(module, screenViewModelFactory)

    val galleNexFactory = QA.a_2(
        PA.a_2(registry.a(), GalleNexViewModel::class, null, ::createGalleNexViewModel, kind, emptyList())
    )
    module.f(galleNexFactory)
    Pair(module, galleNexFactory)

    val newsFactory = QA.a_2(
        PA.a_2(registry.a(), NewsViewModel::class, null, ::createNewsViewModel, kind, emptyList())
    )
    module.f(newsFactory)
    Pair(module, newsFactory)

    val newsFeedFactory = QA.a_2(
        PA.a_2(registry.a(), NewsFeedViewModel::class, null, ::createNewsFeedViewModel, kind, emptyList())
    )
    module.f(newsFeedFactory)
    Pair(module, newsFeedFactory)

    val newsDetailsFactory = QA.a_2(
        PA.a_2(registry.a(), NewsDetailsViewModel::class, null, ::createNewsDetailsViewModel, kind, emptyList())
    )
    module.f(newsDetailsFactory)
    Pair(module, newsDetailsFactory)

    val quizFactory = QA.a_2(
        PA.a_2(registry.a(), QuizViewModel::class, null, ::createQuizViewModel, kind, emptyList())
    )
    module.f(quizFactory)
    Pair(module, quizFactory)

    val notificationsFactory = QA.a_2(
        PA.a_2(registry.a(), NotificationsViewModel::class, null, ::createNotificationsViewModel, kind, emptyList())
    )
    module.f(notificationsFactory)
    Pair(module, notificationsFactory)

    val userRequestsFactory = QA.a_2(
        PA.a_2(registry.a(), UserRequestsViewModel::class, null, ::createUserRequestsViewModel, kind, emptyList())
    )
    module.f(userRequestsFactory)
    Pair(module, userRequestsFactory)

    val serviceRequestFactory = QA.a_2(
        PA.a_2(registry.a(), ServiceRequestViewModel::class, null, ::createServiceRequestViewModel, kind, emptyList())
    )
    module.f(serviceRequestFactory)
    Pair(module, serviceRequestFactory)

    val csiFeedbackFactory = QA.a_2(
        PA.a_2(registry.a(), CsiFeedbackViewModel::class, null, ::createCsiFeedbackViewModel, kind, emptyList())
    )
    module.f(csiFeedbackFactory)
    Pair(module, csiFeedbackFactory)

    val feedbackResultFactory = QA.a_2(
        PA.a_2(registry.a(), FeedbackResultViewModel::class, null, ::createFeedbackResultViewModel, kind, emptyList())
    )
    module.f(feedbackResultFactory)
    Pair(module, feedbackResultFactory)

    val cancelServiceFactory = QA.a_2(
        PA.a_2(registry.a(), CancelServiceViewModel::class, null, ::createCancelServiceViewModel, kind, emptyList())
    )
    module.f(cancelServiceFactory)
    Pair(module, cancelServiceFactory)

    val npsFeedbackFactory = QA.a_2(
        PA.a_2(registry.a(), NpsFeedbackViewModel::class, null, ::createNpsFeedbackViewModel, kind, emptyList())
    )
    module.f(npsFeedbackFactory)
    Pair(module, npsFeedbackFactory)

    val chatFactory = QA.a_2(
        PA.a_2(registry.a(), ChatViewModel::class, null, ::createChatViewModel, kind, emptyList())
    )
    module.f(chatFactory)
    Pair(module, chatFactory)

    val serviceInfoFactory = QA.a_2(
        PA.a_2(registry.a(), ServiceInfoViewModel::class, null, ::createServiceInfoViewModel, kind, emptyList())
    )
    module.f(serviceInfoFactory)
    Pair(module, serviceInfoFactory)

    // The constructor reference alone decides which builder runs for this class. Pointing it at a
    // builder of another type would pair the class with the wrong construction.
    val serviceConstructorFactory = QA.a_2(
        PA.a_2(
            registry.a(), ServiceConstructorViewModel::class, null, ::createServiceConstructorViewModel, kind,
            emptyList()
        )
    )
    module.f(serviceConstructorFactory)
    Pair(module, serviceConstructorFactory)

    val timeSlotsFactory = QA.a_2(
        PA.a_2(registry.a(), TimeSlotsViewModel::class, null, ::createTimeSlotsViewModel, kind, emptyList())
    )
    module.f(timeSlotsFactory)
    Pair(module, timeSlotsFactory)

    val providedServiceDiscountsFactory = QA.a_2(
        PA.a_2(
            registry.a(), ProvidedServiceDiscountsViewModel::class, null, ::createProvidedServiceDiscountsViewModel,
            kind, emptyList()
        )
    )
    module.f(providedServiceDiscountsFactory)
    Pair(module, providedServiceDiscountsFactory)

    val discountDetailsFactory = QA.a_2(
        PA.a_2(registry.a(), DiscountDetailsViewModel::class, null, ::createDiscountDetailsViewModel, kind, emptyList())
    )
    module.f(discountDetailsFactory)
    Pair(module, discountDetailsFactory)

    val ixvoVexFactory = QA.a_2(
        PA.a_2(registry.a(), IxvoVexViewModel::class, null, ::createIxvoVexViewModel, kind, emptyList())
    )
    module.f(ixvoVexFactory)
    Pair(module, ixvoVexFactory)

    val alvaTraFactory = QA.a_2(
        PA.a_2(registry.a(), AlvaTraViewModel::class, null, ::createAlvaTraViewModel, kind, emptyList())
    )
    module.f(alvaTraFactory)
    Pair(module, alvaTraFactory)

    val bonusActionsFactory = QA.a_2(
        PA.a_2(registry.a(), BonusActionsViewModel::class, null, ::createBonusActionsViewModel, kind, emptyList())
    )
    module.f(bonusActionsFactory)
    Pair(module, bonusActionsFactory)

    val profileNotificationsFactory = QA.a_2(
        PA.a_2(
            registry.a(), ProfileNotificationsViewModel::class, null, ::createProfileNotificationsViewModel, kind,
            emptyList()
        )
    )
    module.f(profileNotificationsFactory)
    Pair(module, profileNotificationsFactory)

    val paymentPayFactory = QA.a_2(
        PA.a_2(registry.a(), PaymentPayViewModel::class, null, ::createPaymentPayViewModel, kind, emptyList())
    )
    module.f(paymentPayFactory)
    Pair(module, paymentPayFactory)

    val paymentsFactory = QA.a_2(
        PA.a_2(registry.a(), PaymentsViewModel::class, null, ::createPaymentsViewModel, kind, emptyList())
    )
    module.f(paymentsFactory)
    Pair(module, paymentsFactory)

    val premiumAccessFactory = QA.a_2(
        PA.a_2(registry.a(), PremiumAccessViewModel::class, null, ::createPremiumAccessViewModel, kind, emptyList())
    )
    module.f(premiumAccessFactory)
    Pair(module, premiumAccessFactory)

    val countersFactory = QA.a_2(
        PA.a_2(registry.a(), CountersViewModel::class, null, ::createCountersViewModel, kind, emptyList())
    )
    module.f(countersFactory)
    Pair(module, countersFactory)

    val counterInfoFactory = QA.a_2(
        PA.a_2(registry.a(), CounterInfoViewModel::class, null, ::createCounterInfoViewModel, kind, emptyList())
    )
    module.f(counterInfoFactory)
    Pair(module, counterInfoFactory)

    val counterHistoryFactory = QA.a_2(
        PA.a_2(registry.a(), CounterHistoryViewModel::class, null, ::createCounterHistoryViewModel, kind, emptyList())
    )
    module.f(counterHistoryFactory)
    Pair(module, counterHistoryFactory)

    val counterStatisticFactory = QA.a_2(
        PA.a_2(
            registry.a(), CounterStatisticViewModel::class, null, ::createCounterStatisticViewModel, kind,
            emptyList()
        )
    )
    module.f(counterStatisticFactory)
    Pair(module, counterStatisticFactory)

    val pinCreateFactory = QA.a_2(
        PA.a_2(registry.a(), PinCreateViewModel::class, null, ::createPinCreateViewModel, kind, emptyList())
    )
    module.f(pinCreateFactory)
    Pair(module, pinCreateFactory)

    val accountFactory = QA.a_2(
        PA.a_2(registry.a(), AccountViewModel::class, null, ::createAccountViewModel, kind, emptyList())
    )
    module.f(accountFactory)
    Pair(module, accountFactory)

    val premiumFactory = QA.a_2(
        PA.a_2(registry.a(), PremiumViewModel::class, null, ::createPremiumViewModel, kind, emptyList())
    )
    module.f(premiumFactory)
    Pair(module, premiumFactory)

    val securityFactory = QA.a_2(
        PA.a_2(registry.a(), SecurityViewModel::class, null, ::createSecurityViewModel, kind, emptyList())
    )
    module.f(securityFactory)
    Pair(module, securityFactory)

    val fingerprintFactory = QA.a_2(
        PA.a_2(registry.a(), FingerprintViewModel::class, null, ::createFingerprintViewModel, kind, emptyList())
    )
    module.f(fingerprintFactory)
    Pair(module, fingerprintFactory)

    val acceptanceServiceFactory = QA.a_2(
        PA.a_2(
            registry.a(), AcceptanceServiceViewModel::class, null, ::createAcceptanceServiceViewModel, kind,
            emptyList()
        )
    )
    module.f(acceptanceServiceFactory)
    Pair(module, acceptanceServiceFactory)

    val acceptanceDetailsFactory = QA.a_2(
        PA.a_2(
            registry.a(), AcceptanceDetailsViewModel::class, null, ::createAcceptanceDetailsViewModel, kind,
            emptyList()
        )
    )
    module.f(acceptanceDetailsFactory)
    Pair(module, acceptanceDetailsFactory)

    val acceptanceChecklistFactory = QA.a_2(
        PA.a_2(
            registry.a(), AcceptanceChecklistViewModel::class, null, ::createAcceptanceChecklistViewModel, kind,
            emptyList()
        )
    )
    module.f(acceptanceChecklistFactory)
    Pair(module, acceptanceChecklistFactory)

    val acceptanceFactory = QA.a_2(
        PA.a_2(registry.a(), AcceptanceViewModel::class, null, ::createAcceptanceViewModel, kind, emptyList())
    )
    module.f(acceptanceFactory)
    Pair(module, acceptanceFactory)

    val simplePageFactory = QA.a_2(
        PA.a_2(registry.a(), SimplePageViewModel::class, null, ::createSimplePageViewModel, kind, emptyList())
    )
    module.f(simplePageFactory)
    Pair(module, simplePageFactory)

    val smartFactory = QA.a_2(
        PA.a_2(registry.a(), SmartViewModel::class, null, ::createSmartViewModel, kind, emptyList())
    )
    module.f(smartFactory)
    Pair(module, smartFactory)

    val smartDeviceFactory = QA.a_2(
        PA.a_2(registry.a(), SmartDeviceViewModel::class, null, ::createSmartDeviceViewModel, kind, emptyList())
    )
    module.f(smartDeviceFactory)
    Pair(module, smartDeviceFactory)

    val smartDeviceDetailsFactory = QA.a_2(
        PA.a_2(
            registry.a(), SmartDeviceDetailsViewModel::class, null, ::createSmartDeviceDetailsViewModel, kind,
            emptyList()
        )
    )
    module.f(smartDeviceDetailsFactory)
    Pair(module, smartDeviceDetailsFactory)

    val solmeTiaFactory = QA.a_2(
        PA.a_2(registry.a(), SolmeTiaViewModel::class, null, ::createSolmeTiaViewModel, kind, emptyList())
    )
    module.f(solmeTiaFactory)
    Pair(module, solmeTiaFactory)

    val billDialogFactory = QA.a_2(
        PA.a_2(registry.a(), BillDialogViewModel::class, null, ::createBillDialogViewModel, kind, emptyList())
    )
    module.f(billDialogFactory)
    Pair(module, billDialogFactory)

    val videoViewerFactory = QA.a_2(
        PA.a_2(registry.a(), VideoViewerViewModel::class, null, ::createVideoViewerViewModel, kind, emptyList())
    )
    module.f(videoViewerFactory)
    Pair(module, videoViewerFactory)
}

/**
 * ScreenViewModel takes no constructor arguments, so nothing is needed from scope or params.
 */
private fun createScreenViewModel(scope: WA.a_2, params: TA.a_2): ScreenViewModel {
    return ScreenViewModel()
}

/**
 * The legal document id is a String at index 0. The navigator is passed before the repository.
 */
private fun createGalleNexViewModel(scope: WA.a_2, params: TA.a_2): GalleNexViewModel {
    val id: String = params.b(0, String::class)
    return GalleNexViewModel(
        id,
        scope.g(RootNavigator::class, null, null),
        scope.g(GalleNexRepository::class, null, null)
    )
}

private fun createFeedbackResultViewModel(scope: WA.a_2, params: TA.a_2): FeedbackResultViewModel {
    // The view model gets only this StoreRatingSource and nothing from the scope.
    val source: StoreRatingSource = params.b(0, StoreRatingSource::class)
    return FeedbackResultViewModel(source)
}

/**
 * requestId and userPhone are both String at indices 0 and 1. A swapped call compiles, so keep the
 * order requestId, then phone, then the Boolean at index 2.
 */
private fun createCancelServiceViewModel(scope: WA.a_2, params: TA.a_2): CancelServiceViewModel {
    val requestId: String = params.b(0, String::class)
    val userPhone: String = params.b(1, String::class)
    val shouldShowCallback: Boolean = params.b(2, Boolean::class)
    return CancelServiceViewModel(
        requestId,
        userPhone,
        shouldShowCallback,
        scope.g(RequestsRepository::class, null, null),
        scope.g(ViewModelFactory::class, null, null)
    )
}

private fun createNpsFeedbackViewModel(scope: WA.a_2, params: TA.a_2): NpsFeedbackViewModel {
    val cause: String = params.b(0, String::class)
    val isDeliveryCause: Boolean = params.b(1, Boolean::class)
    return NpsFeedbackViewModel(
        cause,
        isDeliveryCause,
        scope.g(FeedbackApi::class, null, null),
        scope.g(RootNavigator::class, null, null)
    )
}

/**
 * orderId (String) at index 0 and orderNumber (Int) at index 1. Differing types mean a swapped
 * call fails rather than passing silently.
 */
private fun createChatViewModel(scope: WA.a_2, params: TA.a_2): ChatViewModel {
    val orderId: String = params.b(0, String::class)
    val orderNumber: Int = params.b(1, Int::class)
    return ChatViewModel(
        orderId,
        orderNumber,
        scope.g(RequestsAnalytics::class, null, null),
        scope.g(ChatRepository::class, null, null),
        scope.g(UserRepository::class, null, null),
        scope.g(UrlResolver::class, null, null),
        scope.g(RootNavigator::class, null, null),
        scope.g(DocsApi::class, null, null),
        scope.g(ChatMessageStore::class, null, null),
        scope.g(ChatUploader::class, null, null),
        scope.g(AllowedFilesRepository::class, null, null)
    )
}

/**
 * deliveryId at index 0 is the only positional value. DeepLinkRouter is passed last.
 */
private fun createServiceInfoViewModel(scope: WA.a_2, params: TA.a_2): ServiceInfoViewModel {
    val deliveryId: String = params.b(0, String::class)
    return ServiceInfoViewModel(
        deliveryId,
        scope.g(ServiceRepository::class, null, null),
        scope.g(RootNavigator::class, null, null),
        scope.g(DeepLinkRouter::class, null, null)
    )
}

/**
 * serviceId at index 0 and isPaid at index 1. The ten dependencies fetched next reach the view
 * model in constructor order, not fetch order.
 */
private fun createServiceConstructorViewModel(scope: WA.a_2, params: TA.a_2): ServiceConstructorViewModel {
    val serviceId: String = params.b(0, String::class)
    val isPaid: Boolean = params.b(1, Boolean::class)
    val serviceRepository: ServiceRepository = scope.g(ServiceRepository::class, null, null)
    val accountRepository: AccountRepository = scope.g(AccountRepository::class, null, null)
    val urlResolver: UrlResolver = scope.g(UrlResolver::class, null, null)
    val requestsRepository: RequestsRepository = scope.g(RequestsRepository::class, null, null)
    val viewModelFactory: ViewModelFactory = scope.g(ViewModelFactory::class, null, null)
    val serviceAnalytics: ServiceAnalytics = scope.g(ServiceAnalytics::class, null, null)
    val navigator: RootNavigator = scope.g(RootNavigator::class, null, null)
    val paymentApi: PaymentApi = scope.g(PaymentApi::class, null, null)
    val feedbackRouter: RateFeedbackRouter = scope.g(RateFeedbackRouter::class, null, null)
    val screenFactory: ScreenFactory = scope.g(ScreenFactory::class, null, null)
    val outagesRequestsFlag: OutagesRequestsFlag = scope.g(OutagesRequestsFlag::class, null, null)
    // paymentApi is fetched eighth but passed first after the two arguments. requestsRepository is
    // passed before accountRepository.
    return ServiceConstructorViewModel(
        serviceId,
        isPaid,
        paymentApi,
        serviceRepository,
        requestsRepository,
        accountRepository,
        urlResolver,
        viewModelFactory,
        serviceAnalytics,
        navigator,
        feedbackRouter,
        screenFactory,
        outagesRequestsFlag
    )
}

/**
 * Takes one TimeSlotsRequest at index 0.
 */
private fun createTimeSlotsViewModel(scope: WA.a_2, params: TA.a_2): TimeSlotsViewModel {
    val timeSlotsRequest: TimeSlotsRequest = params.b(0, TimeSlotsRequest::class)
    return TimeSlotsViewModel(
        timeSlotsRequest,
        scope.g(CalendarRepository::class, null, null),
        scope.g(RootNavigator::class, null, null)
    )
}

/**
 * The id at index 0 is the only positional value. Analytics is passed before the service
 * repository.
 */
private fun createProvidedServiceDiscountsViewModel(
    scope: WA.a_2,
    params: TA.a_2
): ProvidedServiceDiscountsViewModel {
    val id: String = params.b(0, String::class)
    return ProvidedServiceDiscountsViewModel(
        id,
        scope.g(BonusesAnalytics::class, null, null),
        scope.g(ServiceRepository::class, null, null),
        scope.g(RootNavigator::class, null, null)
    )
}

/**
 * id at index 0 and action at index 1 are both String, so their order is not protected by type.
 */
private fun createDiscountDetailsViewModel(scope: WA.a_2, params: TA.a_2): DiscountDetailsViewModel {
    val id: String = params.b(0, String::class)
    val action: String = params.b(1, String::class)
    val serviceRepository: ServiceRepository = scope.g(ServiceRepository::class, null, null)
    val navigator: RootNavigator = scope.g(RootNavigator::class, null, null)
    val bonusesAnalytics: BonusesAnalytics = scope.g(BonusesAnalytics::class, null, null)
    // The constructor order is id, action, analytics, repository, navigator, which differs from
    // the fetch order above. Match the constructor, not the locals.
    return DiscountDetailsViewModel(id, action, bonusesAnalytics, serviceRepository, navigator)
}

/**
 * The key at index 0 and the list at index 1 must both be supplied. The key only selects the
 * obtained state and is not passed on.
 */
private fun createIxvoVexViewModel(scope: WA.a_2, params: TA.a_2): IxvoVexViewModel {
    val key: String = params.b(0, String::class)
    // List<*> carries no element type, so nothing here checks what the addresses list holds. A
    // list of the wrong element type still builds the view model.
    val addresses: List<*> = params.b(1, List::class)
    val viewModelFactory: ViewModelFactory = scope.g(ViewModelFactory::class, null, null)
    // The state is obtained under the IxvoVexResult class name, separate from the CloseResult
    // name used by the security and account screens. The same key therefore yields different
    // obtain arguments here.
    val name = IxvoVexResult::class.java.name
    val state: K_2 = viewModelFactory.obtain(name, key)
    return IxvoVexViewModel(addresses, state)
}

private fun createNewsViewModel(scope: WA.a_2, params: TA.a_2): NewsViewModel {
    return NewsViewModel(
        scope.g(NotificationsRepository::class, null, null),
        scope.g(NewsAndNotificationsAnalytics::class, null, null)
    )
}

/**
 * Needs only a storeId at index 0. No repository is passed, unlike createBonusActionsViewModel,
 * which shares the same storeId shape.
 */
private fun createAlvaTraViewModel(scope: WA.a_2, params: TA.a_2): AlvaTraViewModel {
    val storeId: String = params.b(0, String::class)
    val navigator: RootNavigator = scope.g(RootNavigator::class, null, null)
    val analytics: BonusesAnalytics = scope.g(BonusesAnalytics::class, null, null)
    return AlvaTraViewModel(storeId, analytics, navigator)
}

private fun createBonusActionsViewModel(scope: WA.a_2, params: TA.a_2): BonusActionsViewModel {
    val storeId: String = params.b(0, String::class)
    val serviceRepository: ServiceRepository = scope.g(ServiceRepository::class, null, null)
    val navigator: RootNavigator = scope.g(RootNavigator::class, null, null)
    val analytics: BonusesAnalytics = scope.g(BonusesAnalytics::class, null, null)
    // Analytics goes before the repository here as well. Same order as DiscountDetailsViewModel
    // after its two ids.
    return BonusActionsViewModel(storeId, analytics, serviceRepository, navigator)
}

private fun createProfileNotificationsViewModel(scope: WA.a_2, params: TA.a_2): ProfileNotificationsViewModel {
    return ProfileNotificationsViewModel(
        scope.g(NotificationsRepository::class, null, null),
        scope.g(RootNavigator::class, null, null),
        scope.g(ErrorMapper::class, null, null),
        scope.g(ProfileNotificationsAnalytics::class, null, null),
        scope.g(SolmeTiaStorage::class, null, null)
    )
}

/**
 * Three positional values: PaymentServiceType at index 0, a Double amount at index 1 and an Int
 * eic at index 2.
 */
private fun createPaymentPayViewModel(scope: WA.a_2, params: TA.a_2): PaymentPayViewModel {
    val paymentServiceType: PaymentServiceType = params.b(0, PaymentServiceType::class)
    // paidAmount and eic are typed nullable, so PaymentPayViewModel receives and must cope with
    // values that may be null.
    val paidAmount: Double? = params.b(1, Double::class)
    val eic: Int? = params.b(2, Int::class)
    val accountRepository: AccountRepository = scope.g(AccountRepository::class, null, null)
    val analytics: MetersAnalytics = scope.g(MetersAnalytics::class, null, null)
    val paymentApi: PaymentApi = scope.g(PaymentApi::class, null, null)
    val notificationsRepository: NotificationsRepository = scope.g(NotificationsRepository::class, null, null)
    val navigator: RootNavigator = scope.g(RootNavigator::class, null, null)
    val errorMapper: ErrorMapper = scope.g(ErrorMapper::class, null, null)
    val viewModelFactory: ViewModelFactory = scope.g(ViewModelFactory::class, null, null)
    val feedbackRouter: RateFeedbackRouter = scope.g(RateFeedbackRouter::class, null, null)
    val screenFactory: ScreenFactory = scope.g(ScreenFactory::class, null, null)
    // The constructor takes paidAmount and eic before paymentServiceType, the reverse of their
    // index order. Keep this mapping if either list changes.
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
 * saveId (String) is at index 0. typeState (Int, typed nullable) is at index 1 and reaches the
 * view model as Int?.
 */
private fun createPaymentsViewModel(scope: WA.a_2, params: TA.a_2): PaymentsViewModel {
    val saveId: String = params.b(0, String::class)
    val typeState: Int? = params.b(1, Int::class)
    return PaymentsViewModel(
        saveId,
        typeState,
        scope.g(ViewModelFactory::class, null, null),
        scope.g(PaymentApi::class, null, null),
        scope.g(AccountRepository::class, null, null),
        scope.g(RootNavigator::class, null, null)
    )
}

/**
 * PremiumAccessViewModel and PremiumViewModel are built from the same two dependencies in the same
 * order.
 */
private fun createPremiumAccessViewModel(scope: WA.a_2, params: TA.a_2): PremiumAccessViewModel {
    return PremiumAccessViewModel(
        scope.g(UserRepository::class, null, null),
        scope.g(PremiumRecolorFeature::class, null, null)
    )
}

private fun createCountersViewModel(scope: WA.a_2, params: TA.a_2): CountersViewModel {
    return CountersViewModel(
        scope.g(AccountRepository::class, null, null),
        scope.g(CounterRepository::class, null, null),
        scope.g(MetersAnalytics::class, null, null),
        scope.g(RootNavigator::class, null, null)
    )
}

/**
 * The meter id at index 0 is an Int. This model also gets PermissionsController and DocsApi, which
 * the other counter screens do not.
 */
private fun createCounterInfoViewModel(scope: WA.a_2, params: TA.a_2): CounterInfoViewModel {
    val meterId: Int = params.b(0, Int::class)
    return CounterInfoViewModel(
        meterId,
        scope.g(CounterRepository::class, null, null),
        scope.g(MetersAnalytics::class, null, null),
        scope.g(ViewModelFactory::class, null, null),
        scope.g(RootNavigator::class, null, null),
        scope.g(RateFeedbackRouter::class, null, null),
        scope.g(DocsApi::class, null, null),
        scope.g(PermissionsController::class, null, null)
    )
}

/**
 * Takes a single ArgCounterHistory at index 0 rather than separate primitive values.
 */
private fun createCounterHistoryViewModel(scope: WA.a_2, params: TA.a_2): CounterHistoryViewModel {
    val argument: ArgCounterHistory = params.b(0, ArgCounterHistory::class)
    return CounterHistoryViewModel(
        argument,
        scope.g(CounterRepository::class, null, null),
        scope.g(MetersAnalytics::class, null, null),
        scope.g(RootNavigator::class, null, null)
    )
}

private fun createCounterStatisticViewModel(scope: WA.a_2, params: TA.a_2): CounterStatisticViewModel {
    return CounterStatisticViewModel(
        scope.g(CounterRepository::class, null, null),
        scope.g(AccountRepository::class, null, null),
        scope.g(RootNavigator::class, null, null)
    )
}

/**
 * All six dependencies come from the scope. quizRepository is passed third, between newsRepository
 * and the analytics, although it is fetched fifth.
 */
private fun createNewsFeedViewModel(scope: WA.a_2, params: TA.a_2): NewsFeedViewModel {
    val accountRepository: AccountRepository = scope.g(AccountRepository::class, null, null)
    val newsRepository: NewsRepository = scope.g(NewsRepository::class, null, null)
    val newsAnalytics: NewsAndNotificationsAnalytics = scope.g(NewsAndNotificationsAnalytics::class, null, null)
    val navigator: RootNavigator = scope.g(RootNavigator::class, null, null)
    val quizRepository: QuizRepository = scope.g(QuizRepository::class, null, null)
    val notificationsRepository: NotificationsRepository = scope.g(NotificationsRepository::class, null, null)
    return NewsFeedViewModel(
        accountRepository,
        newsRepository,
        quizRepository,
        newsAnalytics,
        navigator,
        notificationsRepository
    )
}

private fun createPinCreateViewModel(scope: WA.a_2, params: TA.a_2): PinCreateViewModel {
    // The Boolean at index 0 tells the PIN screen whether it was opened from the splash flow. It
    // is passed first, before the auth repository.
    val isFromSplash: Boolean = params.b(0, Boolean::class)
    return PinCreateViewModel(
        isFromSplash,
        scope.g(AuthRepository::class, null, null),
        scope.g(RootNavigator::class, null, null)
    )
}

/**
 * Builds the account model with a state holder obtained exactly as in createSecurityViewModel: the
 * CloseResult class name plus the String at index 0.
 */
private fun createAccountViewModel(scope: WA.a_2, params: TA.a_2): AccountViewModel {
    val key: String = params.b(0, String::class)
    val viewModelFactory: ViewModelFactory = scope.g(ViewModelFactory::class, null, null)
    val name = CloseResult::class.java.name
    val state: K_2 = viewModelFactory.obtain(name, key)
    // The state goes third, between AuthApi and ConfigRepository. That position is fixed by the
    // AccountViewModel constructor, not by the order things are fetched above.
    return AccountViewModel(
        scope.g(AuthRepository::class, null, null),
        scope.g(AuthApi::class, null, null),
        state,
        scope.g(ConfigRepository::class, null, null)
    )
}

private fun createPremiumViewModel(scope: WA.a_2, params: TA.a_2): PremiumViewModel {
    return PremiumViewModel(
        scope.g(UserRepository::class, null, null),
        scope.g(PremiumRecolorFeature::class, null, null)
    )
}
