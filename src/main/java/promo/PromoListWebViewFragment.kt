/*
 * Hosts the promo web view screen, handing it the city slug stored in the fragment arguments.
 */
package promo

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.uikit.BaseComposeFragment
import promo.list.ui.WebViewScreen

class PromoListWebViewFragment : BaseComposeFragment() {

	companion object {
		fun newInstance(citySlug: String): Fragment =
			PromoListWebViewFragment().withArguments("arg_city_slug" to citySlug)
	}

	@Composable
	override fun BindUi() {
		// A missing or non-string argument yields an empty slug.
		val citySlug = arguments?.get("arg_city_slug") as? String ?: ""
		WebViewScreen(citySlug = citySlug)
	}
}
