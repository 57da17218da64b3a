/*
 * Shows the promo code generation screen by binding GenerationUi as its Compose content.
 */
package app.loyalty.generation

import androidx.compose.runtime.Composable
import app.uikit.BaseComposeFragment

class GenerationFragment : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        GenerationUi()
    }

}
