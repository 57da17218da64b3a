/*
 * Compose fragment whose UI is the promo code history composable.
 */
package promocode.history

import androidx.compose.runtime.Composable
import app.uikit.BaseComposeFragment
import promo.history.composition.HistoryUi

internal class PromoCodesHistoryFragment : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        HistoryUi()
    }
}
