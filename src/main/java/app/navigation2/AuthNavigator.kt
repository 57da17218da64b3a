/*
 * Implements AuthRouter by turning each auth step into one call on RootNavigator, SignInAnalytics
 * or Formatters. requestToken gives PagedSource a callback, and each token it delivers starts a
 * GlobalScope coroutine that calls signIn. A sign-in failure there is logged and ends on
 * openErrorScreen. The navigation methods differ in the navigator call they use: replaceScreen for
 * loading, removeScreen for the phone screens, and setScreen for the rest.
 */
package app.navigation2

import logging.Logger2
import app.callbacks3.ContactAddScreen
import app.config.Formatters
import app.config2.ConfigsProvider
import app.navigation6.PhoneScreen
import app.navigation6.ScreenFactory
import app.phone.AuthRouter
import app.properties.OptionsScreen
import analytics.SignInAnalytics
import auth.AuthRepository
import buyer.SolsaNiaScreen
import java.util.Date
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import message.DateMessageScreen
import navigation4.RootNavigator
import navigation6.DocumentScreen
import pagination.PagedSource
import app.uikit.ComposeTextFactory

class AuthNavigator(
    private val navigator: RootNavigator,
    private val analyticsSender: SignInAnalytics,
    private val tokenFetcher: PagedSource,
    private val authenticationRepository: AuthRepository,
    private val screensRouter: ScreenFactory,
    private val buildConfigsProvider: ConfigsProvider
) : AuthRouter {
    override fun showLoading() {
        navigator.replaceScreen(OptionsScreen(isAuthFlow = true))
    }

    override fun trackStart() {
        analyticsSender.trackCodeNextClick()
    }

    override fun trackEnd() {
        analyticsSender.trackNextClick()
    }

    /**
     * Suspends only as long as tokenFetcher.load does; signIn is not awaited here, because
     * authenticate only launches it and returns.
     */
    override suspend fun requestToken() {
        tokenFetcher.load { token ->
            authenticate(
                token = token
            )
        }
    }

    private fun authenticate(
        token: String
    ) {
        // The coroutine runs in GlobalScope, so it is not cancelled with any screen's scope and
        // can finish after the caller has moved on.
        GlobalScope.launch {
            try {
                authenticationRepository.signIn(
                    token = token
                )
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                // Any other failure from signIn is caught here, so it never leaves the coroutine;
                // the user sees openErrorScreen instead.
                Logger2.d(t)
                openErrorScreen()
            }
        }
    }

    override fun openCodeScreen(phone: String) {
        navigator.removeScreen(
            PhoneScreen(
                phone = phone
            )
        )
    }

    override fun openDocument(documentCode: String) {
        navigator.setScreen(
            DocumentScreen(
                uuid = documentCode
            )
        )
    }

    override fun openPhoneFlow(phone: String) {
        navigator.removeScreen(
            screen = screensRouter.createPhoneSession(
                phone = phone
            )
        )
    }

    override fun openPhoneVerification(phone: String) {
        navigator.removeScreen(screen = screensRouter.createPhoneVerification(phone = phone))
    }

    /**
     * Pure formatting with no navigation; the result is whatever Formatters.normalizePhone returns
     * for the raw input.
     */
    override fun formatPhone(phone: String): String = Formatters.normalizePhone(phone)

    override fun openErrorScreen() {
        navigator.setScreen(ContactAddScreen())
    }

    /**
     * The date is passed through unchanged, together with a text that ComposeTextFactory builds
     * from a fixed numeric id.
     */
    override fun openDatePicker(date: Date) {
        navigator.setScreen(
            screen = DateMessageScreen(
                date = date,
                text = ComposeTextFactory.create(2131952311)
            )
        )
    }

    override fun openEmptyScreen() {
        navigator.setScreen(SolsaNiaScreen())
    }
}
