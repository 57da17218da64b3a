package app.zenrevio

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import solmetia.SolmeTiaFragment

/**
 * The BLE keys screen; a new SolmeTiaFragment is made per call.
 */
class BleTab : FragmentScreen() {
    override fun createContentFragment(): Fragment = SolmeTiaFragment.create()
}
