/*
 * Hosts the launch screen's Compose UI in a fragment and gives the composition this fragment's
 * Koin scope, so injections inside LaunchScreenUi resolve from it.
 */
package app.launchscreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.uikit.BaseComposeFragment
import app.launchscreen2.LaunchScreenUi
import org.koin.compose.LocalKoinScope
import org.koin.core.scope.Scope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope

class LaunchScreenFragment : BaseComposeFragment(), AndroidScopeComponent {

    override val scope: Scope by fragmentScope()
    private val koinScope: Scope get() = scope

    @Composable
    override fun BindUi() {
        CompositionLocalProvider(LocalKoinScope provides koinScope) {
            LaunchScreenUi()
        }
    }
}
