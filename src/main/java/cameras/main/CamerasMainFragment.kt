package cameras.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.uikit.BaseComposeFragment
import composition.LocalScope
import app.phonedirectory.fragmentScope
import org.koin.core.scope.Scope

class CamerasMainFragment : BaseComposeFragment() {
    val scope: Scope by fragmentScope()

    @Composable
    override fun BindUi() {
        // Gives CamerasMainScreen and everything it composes access to this fragment's Koin scope
        // through LocalScope.
        CompositionLocalProvider(LocalScope provides scope) {
            CamerasMainScreen()
        }
    }
}
