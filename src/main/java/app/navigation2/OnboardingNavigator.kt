/*
 * Serves both OnboardingRouter and LaunchRouter from one class. Three methods call setScreen
 * directly; openNext, openWebsite and finishOnboarding only delegate to them, so each target
 * screen is built in one place.
 */
package app.navigation2

import onboardingnav.OnboardingRouter
import routing.LaunchRouter
import logon.LogonRequest
import com.beldevia.data.model.domain.onboardings.Onboarding
import navigation4.RootNavigator
import obronex.ObroNexWebScreen
import onboarding.ui.OnboardingScreen

class OnboardingNavigator(private val navigator: RootNavigator) : OnboardingRouter, LaunchRouter {
    override fun openOnboarding(onboarding: Onboarding) {
        navigator.setScreen(OnboardingScreen(onboarding))
    }

    override fun openFirstOnboarding() {
        navigator.setScreen(LogonRequest(true))
    }

    override fun openUrl(url: String) {
        navigator.setScreen(ObroNexWebScreen(url))
    }

    /**
     * openNext and openFirstOnboarding both end on LogonRequest(true).
     */
    override fun openNext() = openFirstOnboarding()

    override fun openWebsite(url: String) = openUrl(url)

    /**
     * Finishing reopens OnboardingScreen for the same onboarding rather than leaving the flow.
     */
    override fun finishOnboarding(onboarding: Onboarding) = openOnboarding(onboarding)
}
