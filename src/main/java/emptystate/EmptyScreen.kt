package emptystate

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import feature.cancelrequest.IssueCancelRequestFragment

/**
 * The page the key-issue recording change opens once its recording is cancelled
 * (`DocumentNavigatorImpl.openEmptyScreen`; no file held the screen): the key-issue cancel page.
 */
class EmptyScreen : FragmentScreen() {
    override fun createContentFragment(): Fragment = IssueCancelRequestFragment()
}
