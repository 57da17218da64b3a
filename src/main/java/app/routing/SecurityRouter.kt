package app.routing

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.navigation6.TagScreen
import navigation4.RootNavigator
import security.pin.PinCreateFragment

/**
 * The security settings' routes on the app's root navigator: the PIN setup and the PIN check
 * (whose result the caller reads under [openPinCheck]'s key) open on top of the settings.
 */
class SecurityRouter(private val navigator: RootNavigator) : Router {

    override fun openPinSetup() = navigator.presentScreen(PinCreateScreen())

    override fun openPinCheck(requestKey: String) = navigator.presentScreen(TagScreen(requestKey))

    override fun goBack() = navigator.goBack()

    private class PinCreateScreen : FragmentScreen() {
        override fun createContentFragment(): Fragment = PinCreateFragment.create()
    }
}
