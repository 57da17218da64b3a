/*
 * Wraps an Onboarding and a skip flag (false unless given) into a screen whose content fragment
 * comes from OnboardingFragment.newInstance.
 */
package onboarding.ui

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import com.beldevia.data.model.domain.onboardings.Onboarding
import onboarding.OnboardingFragment

class OnboardingScreen(
    private val onboarding: Onboarding,
    private val showSkip: Boolean = false,
) : FragmentScreen() {

    override fun createContentFragment(): Fragment {
        return OnboardingFragment.newInstance(onboarding, showSkip)
    }
}
