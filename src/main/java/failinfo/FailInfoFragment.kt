package failinfo

import androidx.compose.runtime.Composable
import app.uikit.BaseComposeFragment

/**
 * Compose-based fragment for fail info screen presentation.
 */
class FailInfoFragment : BaseComposeFragment() {

    /**
     * Renders the fail info UI content using Jetpack Compose.
     */
    @Composable
    override fun BindUi() {
        // No view model is passed, so FailInfoUi resolves its default one here.
        FailInfoUi()
    }
}
