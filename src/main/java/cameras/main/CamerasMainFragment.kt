/*
 * Hosts the cameras main screen as a Compose fragment: CamerasMainUi draws the content inside a
 * Koin scope that belongs to this fragment.
 */
package cameras.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.uikit.BaseComposeFragment
import cameras.main.composition.CamerasMainUi
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.compose.LocalKoinScope
import org.koin.core.scope.Scope

class CamerasMainFragment : BaseComposeFragment(), AndroidScopeComponent {
    /**
     * Koin ties this scope to the fragment's lifecycle, so anything resolved from it lives only as
     * long as this screen.
     */
    override val scope: Scope by fragmentScope()

    @Composable
    override fun BindUi() {
        // Gives CamerasMainUi and everything it composes access to this fragment's Koin scope
        // through LocalScope.
        CompositionLocalProvider(LocalKoinScope provides scope) {
            CamerasMainUi()
        }
    }
}
