/*
 * Builds the promo code screen as a fragment. The code and its generated flag travel from
 * newInstance to BindUi in the arguments bundle, and BindUi passes them on to the Compose UI.
 */
package promocode.view

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.uikit.BaseComposeFragment

internal class PromoCodeViewFragment : BaseComposeFragment() {
    @Composable
    override fun BindUi() {
        // Fails with the key name as message if the argument is missing or has another type.
        val promoCode = requireNotNull(arguments?.get("extra_promo_code") as? String) { "extra_promo_code" }
        val generated = requireNotNull(arguments?.get("extra_generated") as? Boolean) { "extra_generated" }
        PromoCodeViewUi(promoCode, generated)
    }

    companion object {
        fun newInstance(promoCode: String, isGenerated: Boolean): Fragment =
            PromoCodeViewFragment().withArguments(
                "extra_promo_code" to promoCode,
                "extra_generated" to isGenerated
            )
    }
}
