/*
 * Navigation screen whose content fragment is a WelroVoFragment built from the tag, street and
 * optional phone.
 */
package app.street

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import welrovo.WelroVoFragment

class DravaVanScreen(
    private val tag: String,
    private val street: String,
    private val phone: String?
) : FragmentScreen() {

    override fun createContentFragment(): Fragment {
        return WelroVoFragment.newInstance(tag, street, phone)
    }

}
