package errors

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.loyalty.generation.GenerationFragment

/**
 * The loyalty programme's promo-code generation (`GenerationFragment`), opened by the promo-code section's entry cell
 * (`navigation.RouterViewModel.openHome` → `LockController.deactivate`, `app/navigation2/CatalogNavigator.kt`).
 * Written from that call; no file held it, and nothing else opens the generation screen.
 */
class ErrorScreen : FragmentScreen() {
    override fun createContentFragment(): Fragment = GenerationFragment()
}
