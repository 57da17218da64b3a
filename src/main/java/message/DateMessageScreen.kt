/*
 * Navigation screen that shows a date with a text message by creating UserBlockedInfoFragment from
 * the two constructor values.
 */
package message

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.uikit.ComposeTextContainer
import feature.block.UserBlockedInfoFragment
import java.util.Date

class DateMessageScreen(
    private val date: Date,
    private val message: ComposeTextContainer
) : FragmentScreen() {

    override fun createContentFragment(): Fragment {
        return UserBlockedInfoFragment.newInstance(date, message)
    }
}
