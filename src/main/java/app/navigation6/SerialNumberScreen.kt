/*
 * Opens SmartDeviceControlFragment for a device's serial number. SerialNumberInfoScreen opens the
 * settings fragment instead.
 */
package app.navigation6

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.smart.ui.SmartDeviceControlFragment

class SerialNumberScreen(private val serialNumber: String) : FragmentScreen() {
    override fun createContentFragment(): Fragment {
        return SmartDeviceControlFragment.newInstance(serialNumber)
    }
}
