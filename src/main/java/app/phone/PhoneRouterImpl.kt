package app.phone

import analytics.SignInAnalytics
import app.config.Formatters
import app.navigation6.ScreenFactory
import app.resources2.ViewModelCache
import app.uikit.ComposeTextFactory
import java.util.Date
import logon.LogonRequest
import message.DateMessageScreen
import navigation4.RootNavigator
import routing.ScreensRouter
import ui.state.Event

/**
 * Navigation of sign-in by phone, after app.navigation2.AuthNavigator (the sign-in router of the
 * registration-confirmation flow): the same analytics events, blocked screen, phone form,
 * registration screens and push-token refresh, with the code screen of this flow.
 */
internal class PhoneRouterImpl(
    private val navigator: RootNavigator,
    private val analyticsSender: SignInAnalytics,
    private val screensRouter: ScreensRouter,
    private val screenFactory: ScreenFactory,
    private val resultsBuffer: ViewModelCache,
) : PhoneRouter {

    /** "Next" on the phone entry. */
    override fun showLoadingDialog() {
        analyticsSender.trackNextClick()
    }

    /** A code is requested for the entered phone. */
    override fun showLoading() {
        analyticsSender.trackCodeNextClick()
    }

    override fun openCodeScreen(code: String) {
        navigator.presentScreen(PhoneFragmentScreen(code))
    }

    override fun openTerms() {
        navigator.presentScreen(screenFactory.privacyPolicy)
    }

    /** The phone menu for a user who is not signed in. */
    override fun openContactSupport() {
        navigator.presentScreen(screenFactory.networkState)
    }

    override fun openBlockedScreen(date: Date) {
        navigator.setScreen(DateMessageScreen(date = date, message = ComposeTextFactory.createResourceContainer(2131952311)))
    }

    override fun normalizePhone(phone: String): String = Formatters.normalizePhone(phone)

    /** A code is requested again from the code screen. */
    override fun showProgress() {
        analyticsSender.trackCodeNextClick()
    }

    override fun showBlockedUntil(date: Date) {
        openBlockedScreen(date)
    }

    /** The push token is dropped, so FCM issues one for the signed-in client. */
    override suspend fun prepareAuthorization() {
        screensRouter.refreshPushToken()
    }

    /** The premise selection as the new root: back from it or the tabs it opens leaves the app, not the sign-in. */
    override fun openMainScreen() {
        navigator.replaceAllScreens(screensRouter.createDefaultState())
    }

    override fun openNotRegistered(phone: String) {
        navigator.setScreen(screenFactory.createPhoneVerification(phone = phone))
    }

    override fun openRegistrationInProgress(phone: String) {
        navigator.setScreen(screenFactory.createPhoneSession(phone = phone))
    }

    /**
     * Back to the phone entry, which shows that the account is being deleted (the result its
     * view model waits for under TAG_DELETE_ACCOUNT).
     */
    override fun openRegisteredDelete(phone: String) {
        navigator.setScreen(LogonRequest(isFullscreen = true))
        resultsBuffer.getViewModel<Boolean>(Boolean::class.javaObjectType.name, TAG_DELETE_ACCOUNT)
            .postValue(Event(true))
    }

    override fun goBack() {
        navigator.goBack()
    }

    private companion object {
        /** EnterPhoneViewModel's tag of the account-deletion result. */
        const val TAG_DELETE_ACCOUNT = "EnterPhoneViewModel:tag_delete_account"
    }
}
