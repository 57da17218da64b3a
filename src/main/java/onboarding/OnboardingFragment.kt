/*
 * Hosts the onboarding Compose page: newInstance stores the onboarding and orientation flag as
 * arguments, and BindUi reads them back lazily to render OnboardingPageUi.
 */
package onboarding

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.onboarding.ui.OnboardingPageUi
import app.uikit.BaseComposeFragment
import com.beldevia.data.model.domain.onboardings.Onboarding

class OnboardingFragment : BaseComposeFragment() {

	companion object {
		fun newInstance(
			onboarding: Onboarding,
			lockOrientation: Boolean
		): Fragment {
			return OnboardingFragment()
				.withArguments(
					"onboarding" to onboarding,
					"lock_orientation" to lockOrientation
				)
		}
	}

	// Missing or mistyped arguments fail with the argument key as message
	private val onboarding: Onboarding by lazy {
		requireNotNull(arguments?.get("onboarding") as? Onboarding) { "onboarding" }
	}
	private val lockOrientation: Boolean by lazy {
		requireNotNull(arguments?.get("lock_orientation") as? Boolean) { "lock_orientation" }
	}

	@Composable
	override fun BindUi() {
		OnboardingPageUi(
			onboarding,
			lockOrientation
		)
	}
}
