/*
 * Opens SmartDeviceSettingFragment for a device's serial number. SerialNumberScreen opens the
 * control fragment for the same kind of value.
 */
package app.navigation6

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.smart2.SmartDeviceSettingFragment

class SerialNumberInfoScreen(private val serialNumber: String) : FragmentScreen() {
    override fun createContentFragment(): Fragment {
        return SmartDeviceSettingFragment.newInstance(serialNumber)
    }
}
