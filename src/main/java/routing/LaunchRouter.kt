package routing

import com.beldevia.data.model.domain.onboardings.Onboarding

/**
 * Navigation of the launch screen (app.launchscreen.LaunchScreenViewModel).
 */
interface LaunchRouter {
    fun openNext()

    fun openWebsite(url: String)

    fun finishOnboarding(onboarding: Onboarding)
}
