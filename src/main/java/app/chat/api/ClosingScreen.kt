/*
 * Wraps the registration finish fragment as a navigation screen. It forwards the scenario, the
 * phone and the closing callback it was built with.
 */
package app.chat.api

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.profile.model.Scenario
import registration2.RegistrationFinishInfoFragment

/** Экран [RegistrationFinishInfoFragment]. */
class ClosingScreen(
    private val finishMode: Scenario,
    private val phone: String,
    private val closingAction: () -> Unit
) : FragmentScreen() {

    /**
     * Passes the stored values through newInstance unchanged.
     */
    override fun createContentFragment(): Fragment {
        return RegistrationFinishInfoFragment.newInstance(finishMode, phone, closingAction)
    }
}
