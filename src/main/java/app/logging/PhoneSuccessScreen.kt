/*
 * Defines a fragment screen whose content is a DravaVanInfoFragment built from the phone number
 * and success message passed to the screen.
 */
package app.logging

import androidx.fragment.app.Fragment
import app.addition.DravaVanInfoFragment
import app.bundle.FragmentScreen
import app.uikit.ComposeTextContainer

class PhoneSuccessScreen(private val phone: String, private val successMessage : ComposeTextContainer): FragmentScreen() {

    override fun createContentFragment(): Fragment  = DravaVanInfoFragment.newInstance(phone, successMessage)
}
