/*
 * Screen wrapper that hands its phone string to WelcomeFragment.newInstance when the content
 * fragment is requested.
 */
package app.chat.api

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import welcome.WelcomeFragment

/** Экран [WelcomeFragment]. */
class PhoneEntryScreen(
    private val phone: String
) : FragmentScreen() {

    override fun createContentFragment(): Fragment {
        return WelcomeFragment.newInstance(phone)
    }
}
