package telberia

import androidx.fragment.app.Fragment
import app.bundle.ContentScreen
import company.requisites.ElteLioFragment

/**
 * Each created fragment shows requisites for the companyId fixed at construction.
 */
class TelbeRiaFactory(private val companyId: String) : ContentScreen() {
    override fun createContentFragment(): Fragment {
        return ElteLioFragment.newInstance(companyId)
    }
}
