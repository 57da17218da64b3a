/*
 * Shows the promo web view screen inside a fragment. newInstance stores the city and promo slugs
 * as arguments under two keys, and BindUi reads them back under the same keys; if an argument is
 * missing or is not a String, it becomes an empty string.
 */
package app.promo.webview

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.uikit.BaseComposeFragment
import solverix.PromoWebViewScreenUi

class PromoWebViewFragment : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        PromoWebViewScreenUi(
            arguments?.get("arg_city_slug") as? String ?: "",
            arguments?.get("arg_promo_slug") as? String ?: ""
        )
    }

    companion object {

        fun newInstance(citySlug: String, promoSlug: String): Fragment {
            return PromoWebViewFragment().withArguments(
                "arg_city_slug" to citySlug,
                "arg_promo_slug" to promoSlug
            )
        }
    }
}
