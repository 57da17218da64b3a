package screens

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import ui.smart.ElvaLinFragment

/**
 * The smart apartment page: the main page's smart apartment banner (elvalin.ElvaLinSectionUi) opens
 * it through the page's router (MainScreenRouter.cancel).
 */
class CancelTab : FragmentScreen() {
    override fun createContentFragment(): Fragment = ElvaLinFragment.newInstance()
}
