package app.explain

import androidx.compose.runtime.Composable
import app.explain.presentation.ZenviTro
import premium.ComposeFragment

/**
 * Hosts ZenviTro as this fragment's only Compose content.
 */
class ExplainFragment : ComposeFragment() {

    @Composable
    override fun BindUi() {
        ZenviTro()
    }
}
