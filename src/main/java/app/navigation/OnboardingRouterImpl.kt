/*
 * Shows the loyalty onboarding and wires its confirm action so that confirming opens a
 * ConfirmDialogScreen carrying the caller's tag.
 */
package app.navigation

import confirmdialog.ConfirmDialogScreen
import paymentconfirm.OnboardingRouter
import onboarding.OnboardingScreen
import com.beldevia.data.model.domain.onboardings.Onboarding
import navigator.AppNavigator

class OnboardingRouterImpl(
    private val navigator: AppNavigator
): OnboardingRouter {
    override fun openOnboarding(tag: String) {
        val onboardingAlert = Onboarding.LOYALTY_SCREEN_ADDED
        // The callback is assigned before navigateTo so that the onboarding screen receives a
        // value whose confirm action is already set; the lambda keeps the tag and the navigator.
        onboardingAlert.onConfirmClick = {
            navigator.navigateTo(
                ConfirmDialogScreen(false, tag, true)
            )
        }
        navigator.navigateTo(OnboardingScreen(onboardingAlert, true))
    }
}
