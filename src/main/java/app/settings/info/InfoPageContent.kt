/*
 * Fragment whose Compose content is supplied entirely by InfoPageUi.
 */
package app.settings.info

import androidx.compose.runtime.Composable
import app.uikit.BaseComposeFragment
import settings.info.InfoPageUi

class InfoPageContent : BaseComposeFragment() {

    @Composable
    override fun BindUi() = InfoPageUi()
}
