/*
 * Wraps the congratulation fragment as a screen, handing it the screen id and closing callback
 * whenever its content fragment is created.
 */
package app.properties

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import premise.selection.info.CongratulationInfoFragment

/**
 * Congratulation screen with a closing action.
 */
class ClosingScreen(private val screenId: Int, private val closingAction: () -> Unit) : FragmentScreen() {

    override fun createContentFragment(): Fragment {
        return CongratulationInfoFragment.newInstance(screenId, closingAction);
    }
}
