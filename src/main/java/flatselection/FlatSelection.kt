package flatselection

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.premise6.JalreVoFragment

/**
 * Premise selection as the start screen, without a back button; after a successful registration
 * it is the screen the sign-in flow leads to.
 */
class FlatSelection(private val isRegistrationSuccessful: Boolean) : FragmentScreen() {
    override fun createContentFragment(): Fragment = JalreVoFragment.newInstance(
        withBackButton = false,
        fromAuth = isRegistrationSuccessful,
        deeplink = null,
    )
}
