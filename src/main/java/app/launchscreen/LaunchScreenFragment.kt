package app.launchscreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.uikit.BaseComposeFragment
import app.phonedirectory.LocalScope
import org.koin.core.scope.Scope
import scopes.LazyDsl

class LaunchScreenFragment : BaseComposeFragment() {

    /**
     * The scope is resolved on first access, not when the fragment is constructed.
     */
    private val koinScope: Scope by LazyDsl.fragmentScope(this)

    @Composable
    override fun BindUi() {
        // Composables inside LaunchScreen read the fragment's Koin scope through LocalScope.
        CompositionLocalProvider(LocalScope provides koinScope) {
            LaunchScreen()
        }
    }
}
