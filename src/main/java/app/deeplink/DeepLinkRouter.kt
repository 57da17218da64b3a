package app.deeplink

import android.net.Uri
import android.os.Bundle
import app.zenrevio.AppealRequest
import app.zenrevio.BleTab
import app.zenrevio.ConstructorScreen
import app.zenrevio.MeterDetailsTab
import app.zenrevio.MeterVerificationTab
import app.zenrevio.NewsDetailsTab
import app.zenrevio.NotificationsRequest
import app.zenrevio.QuizDetailsTab
import app.zenrevio.ScreensRouter
import com.beldevia.data.model.domain.authentication.ClientInfo
import com.beldevia.data.model.domain.authentication.ClientStatus
import com.beldevia.data.model.domain.notifications.NotificationType
import deeplink.DeepLinkParser
import deeplink.DeepLinkTarget
import deeplink.ErrorCode
import premises.PremiseRepository
import app.config2.ConfigsProvider
import dalvelix.DalveLixRequest
import premiseusers.PremiseAccountScreen
import shutdowns.ShutdownsScreen
import reports.ReportRequest
import logon.LogonRequest
import flatselection.FlatSelection
import jalrevo.JalreVo
import com.github.terrakok.cicerone.Screen
import kotlinx.coroutines.runBlocking
import logging.Logger

/**
 * Keeps no mutable state of its own. The constructor dependencies only create screens, look up the
 * current premise, handle catalog links and supply the tablet flag.
 */
class DeepLinkRouter(
    private val screensRouter: ScreensRouter,
    private val premiseRepository: PremiseRepository,
    private val buyerCatalogDeepLinkHelper: CatalogDeepLinkHandler,
    private val buildConfigsProvider: ConfigsProvider
) {

    // Blocks the caller until the current premise id is loaded; null on failure.
    private fun fetchPremiseId(): String? {
        // runCatching turns any exception from getCurrentProperty into null, so callers fall back
        // to another path instead of failing.
        return runBlocking {
            runCatching { premiseRepository.getCurrentProperty().id }
                .getOrNull()
        }
    }

    /**
     * Premise-related types are wrapped so the main screen first switches premise and then follows
     * the inner path from the second_step query. For example, premise_id "42" with
     * MetersDataRequired gives "main_with_premise/42?second_step=meters". BLE discards the inner
     * path.
     */
    private fun resolveNotificationPath(bundle: Bundle, notificationType: String?): String {
        // A premise id in the bundle wins; the blocking repository lookup runs only when the key
        // is absent.
        val premiseId = bundle.getString("premise_id") ?: fetchPremiseId()
        val contentId = bundle.getString("content_id")
        // A null type string gives a null type, which notificationTypePath maps to "notifications"
        // and the when below passes through unchanged.
        val type = notificationType?.let { NotificationType.create(it, premiseId.orEmpty(), contentId.orEmpty()) }
        val typePath = notificationTypePath(type, premiseId, contentId)
        return when (type) {
            is NotificationType.PremiseRelated -> "main_with_premise/$premiseId?second_step=$typePath"
            is NotificationType.BLE -> "push_ble"
            else -> typePath
        }
    }

    /**
     * Returns a path relative to the app root. Several types share one destination: Greeting
     * reuses the news path with its eventId, and anything unrecognised or null falls back to the
     * notifications list.
     */
    private fun notificationTypePath(type: NotificationType?, premiseId: String?, contentId: String?): String {
        return when (type) {
            is NotificationType.PremiseRelated.MetersDataRequired -> "meters"
            is NotificationType.PremiseRelated.MeterVerificationRequired -> "meters/${type.meterId}"
            is NotificationType.PremiseRelated.MetersVerification -> "meter_verification/$premiseId"
            is NotificationType.PremiseRelated.AppealStateChanged,
            is NotificationType.PremiseRelated.NewAppealResponse ->
                "appeal/$contentId"
            is NotificationType.PremiseRelated.News -> "news/${type.id}"
            is NotificationType.PremiseRelated.Quiz -> "quiz/${type.id}"
            is NotificationType.PremiseRelated.LormeRio -> "report/${type.id}"
            is NotificationType.PremiseRelated.Greeting -> "news/${type.eventId}"
            is NotificationType.LoyaltyEvent -> "loyalty"
            is NotificationType.PremiseRelated.PaymentSuccess -> "payments_history"
            is NotificationType.PremiseRelated.PaymentRequired -> "payments"
            is NotificationType.PremiseRelated.NpsRate -> "main"
            is NotificationType.PremiseRelated.Service -> "service/$contentId"
            is NotificationType.PremiseRelated.UserAdditionRequest -> "premise_users"
            is NotificationType.PremiseRelated.InvoiceRequired -> "invoice"
            is NotificationType.PremiseRelated.UsefulRequired -> "useful_info/$premiseId"
            is NotificationType.PremiseRelated.Shutdown -> "shutdowns"
            else -> "notifications"
        }
    }

    /**
     * getBoolean yields false when the key is missing, so the result is always
     * "intercom_call/true" or "intercom_call/false". toScreens parses this back strictly.
     */
    private fun intercomCallPath(bundle: Bundle): String {
        return "intercom_call/${bundle.getBoolean("call_is_accepted")}"
    }

    @Suppress("CyclomaticComplexMethod", "CognitiveComplexMethod")
    fun buildDeepLink(
        isGuest: Boolean,
        initialDeepLink: String?,
        notificationBundle: Bundle?,
        clientInfo: ClientInfo?,
        target: DeepLinkTarget?
    ): String {
        // notification_type is preferred and push_type is the fallback. The registration checks
        // below read notification_type only.
        val notificationType = notificationBundle?.let {
            it.getString("notification_type") ?: it.getString("push_type")
        }

        val deeplinkPath =
            when {
                // A guest with a target goes to logon; any other guest goes to auth.
                isGuest && target != null -> "logon"
                isGuest -> "auth"
                // requireNotNull holds here because isIncomingCall is false for a null type, and a
                // non-null type can only come from a non-null bundle.
                isIncomingCall(notificationType) -> intercomCallPath(requireNotNull(notificationBundle))
                CatalogDeepLinkHandler.isCatalogType(notificationType) ->
                    buyerCatalogDeepLinkHelper.resolvePath(notificationType, notificationBundle)
                // Generic push routing needs an initial link as well as a non-empty type. Without
                // a link, the push is handled only by the registration checks below.
                initialDeepLink != null && notificationBundle != null &&
                    !notificationType.isNullOrEmpty() ->
                    resolveNotificationPath(requireNotNull(notificationBundle), notificationType)
                target != null -> DeepLinkParser.route(target, initialDeepLink)
                // A link with no target and no routable push simply opens main.
                initialDeepLink != null -> "main"
                parseNotificationType(notificationBundle) == NotificationType.Registration.RegistrationSuccess -> "register_success"
                parseNotificationType(notificationBundle) == NotificationType.Registration.RegistrationReject ->
                    "register_reject/${clientInfo?.phone.orEmpty()}"
                // A true comparison implies clientInfo is non-null, which lets the phone be read
                // directly in the next line.
                clientInfo?.status == ClientStatus.REGISTRATION_IN_PROGRESS ->
                    "registration_in_progress/${clientInfo.phone}"
                clientInfo?.status == ClientStatus.NOT_REGISTERED -> "auth"
                else -> "flat_selection"
            }
        return "resident://app/$deeplinkPath"
    }

    @Suppress("CyclomaticComplexMethod", "CognitiveComplexMethod", "LongMethod")
    fun toScreens(deepLink: String): Array<Screen> {
        val uri = Uri.parse(deepLink)
        Logger.log("TESTING segment 0 ${uri.pathSegments}")
        return ArrayList<Screen>().apply {
            when (uri.pathSegments.getOrNull(0)) {
                "news" -> {
                    add(screensRouter.mainScreen())
                    add(NotificationsRequest())
                    // A non-numeric or missing id drops only the details screen; main and
                    // notifications are still added.
                    uri.pathSegments.getOrNull(1)?.toIntOrNull()?.let {
                        add(NewsDetailsTab(it))
                    }
                }
                "logon" -> add(
                    LogonRequest(
                        isFullscreen = false
                    )
                )
                "quiz" -> {
                    add(screensRouter.mainScreen())
                    add(NotificationsRequest())
                    uri.pathSegments.getOrNull(1)?.toIntOrNull()?.let {
                        add(QuizDetailsTab(id = it))
                    }
                }
                "auth" -> add(screensRouter.authScreen())
                "register_success" -> add(FlatSelection(isRegistrationSuccessful = true))
                "main" -> add(screensRouter.mainScreen(null))
                "payments" -> add(screensRouter.mainScreen(MainSection.PAYMENTS_CURRENT))
                "loyalty" -> add(screensRouter.loyaltyScreen())
                "payments_history" -> add(screensRouter.mainScreen(MainSection.PAYMENTS_HISTORY))
                "invoice" -> add(screensRouter.mainScreen(MainSection.PAYMENTS_HISTORY))
                "flat_selection" -> add(FlatSelection(isRegistrationSuccessful = true))
                "useful_info" -> {
                    add(screensRouter.mainScreen())
                    (uri.pathSegments.getOrNull(1) ?: fetchPremiseId())?.let {
                        add(
                            DalveLixRequest(
                                it,
                                null,
                                !buildConfigsProvider.isTablet,
                                true
                            )
                        )
                    }
                }
                "intercom_call" -> {
                    Logger.tag("intercom_call").info("Received Call deeplink = $uri")
                    // Strict parsing accepts only "true" or "false"; any other value adds no
                    // screen.
                    uri.pathSegments[1].toBooleanStrictOrNull()?.let { shouldAnswer ->
                        add(createLogonScreen(shouldAnswer))
                    }
                }
                "meters" -> {
                    add(screensRouter.mainScreen(MainSection.METERS))
                    // The meter id must parse as Int. For example, "meters/7" opens METERS and
                    // then MeterDetailsTab(7).
                    uri.pathSegments.getOrNull(1)?.toIntOrNull()?.let {
                        add(
                            MeterDetailsTab(id = it)
                        )
                    }
                }
                "meter_verification" -> {
                    add(screensRouter.mainScreen())
                    add(MeterVerificationTab())
                }
                "report" -> {
                    add(screensRouter.mainScreen())
                    uri.pathSegments.getOrNull(1)?.toIntOrNull()?.let {
                        add(
                            ReportRequest(id = it)
                        )
                    }
                }
                "premise_users" ->
                    add(PremiseAccountScreen())
                "main_with_premise" ->
                    add(
                        screensRouter.mainScreen(
                            jalreVo = JalreVo(
                                premiseId = uri.pathSegments.getOrNull(1).orEmpty(),
                                deepLink = uri.getQueryParameter(QUERY_SECOND_STEP).orEmpty()
                            ),
                            errorCodes = uri.pathSegments.getOrNull(2)?.let { listOf(ErrorCode.PREMISE_NOT_FOUND) }
                        )
                    )
                "appeal" -> {
                    // The appeal id is kept as a string, unlike the numeric ids parsed for news,
                    // quiz, meters and report.
                    add(screensRouter.mainScreen(MainSection.REQUESTS_CURRENT))
                    uri.pathSegments.getOrNull(1)?.let { add(AppealRequest(id = it)) }
                }
                "ticket_error" -> add(
                    screensRouter.createMainScreen(null, null, listOf(ErrorCode.APPEAL_NOT_FOUND))
                )
                "shutdowns" -> {
                    add(screensRouter.mainScreen())
                    // ShutdownsScreen is added as an object rather than constructed.
                    add(ShutdownsScreen)
                }
                "register_reject" -> {
                    add(
                        screensRouter.registrationScreen(uri.pathSegments.getOrNull(1).orEmpty())
                    )
                }
                "registration_in_progress" -> {
                    // The phone is taken from segment 1 and is empty when that segment is absent.
                    add(screensRouter.registrationScreen(uri.pathSegments.getOrNull(1).orEmpty()))
                }
                "notifications" -> {
                    add(screensRouter.mainScreen())
                    add(NotificationsRequest(isFullscreen = true))
                }
                "push_ble" -> {
                    add(screensRouter.mainScreen(null))
                    add(BleTab())
                }
                "catalog" -> {
                    // The handler receives this list and appends its own screens to it.
                    buyerCatalogDeepLinkHelper.handleCatalogLink(uri, this)
                }
                "catalog_premise" -> {
                    buyerCatalogDeepLinkHelper.handlePremiseLink(uri, this)
                }
                "service" -> {
                    // Without a service id, nothing is added, not even the main screen.
                    uri.pathSegments.getOrNull(1)?.let {
                        add(screensRouter.mainScreen())
                        add(ConstructorScreen(it))
                    }
                }
                else -> {}
            }
        }.toTypedArray()
    }

    private fun isIncomingCall(notificationType: String?): Boolean {
        return notificationType?.let {
            // Empty ids are passed because only the type's identity is compared. A null type
            // string yields false.
            NotificationType.create(it, "", "") == NotificationType.IncomingCall
        } ?: false
    }

    /**
     * Delegates directly to the router's intercom call screen with the answer flag.
     */
    private fun createLogonScreen(shouldAnswer: Boolean) = screensRouter.intercomCallScreen(shouldAnswer)

    private fun parseNotificationType(bundle: Bundle?): NotificationType? {
        // Reads only notification_type. A null bundle or a missing key gives null, so neither
        // registration branch matches.
        return bundle?.let { it.getString("notification_type")?.let { type ->
            NotificationType.create(
                type,
                "",
                ""
            )
        } }
    }

    /**
     * Chooses which section mainScreen opens on when passed to it.
     */
    enum class MainSection {
        NEWS, NOTIFICATIONS, METERS, REQUESTS_CURRENT, REQUESTS_HISTORY, PAYMENTS_HISTORY,
        PAYMENTS_CURRENT, SERVICES
    }

    companion object {
        /**
         * Must match the literal "second_step" written by resolveNotificationPath, or the nested
         * link is read back as empty.
         */
        private const val QUERY_SECOND_STEP = "second_step"
    }
}
