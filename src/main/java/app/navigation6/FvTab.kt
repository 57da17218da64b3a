package app.navigation6

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import feature.acceptanceservice.AcceptanceServiceFragment

/**
 * The acceptance service: the list of acceptance types. It takes no service id, so every
 * acceptance service opens the same screen.
 */
class FvTab : FragmentScreen() {
    override fun createContentFragment(): Fragment = AcceptanceServiceFragment.newInstance()
}
