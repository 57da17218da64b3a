package errors

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.loyalty.generation.GenerationFragment

/**
 * The promo-code generation form, opened from the loyalty screen's promo-code entry
 * (app.navigation2.CatalogNavigator.deactivate).
 */
class ErrorScreen : FragmentScreen() {
    override fun createContentFragment(): Fragment = GenerationFragment()
}
