/*
 * Compose fragment that shows SelreZaUi for a list of providers. newInstance stores the title,
 * company id and provider type in the fragment arguments. BindUi reads them back under the same
 * keys and passes them through Koin to build the SelreZaViewModel.
 */
package app.drawables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.uikit.BaseComposeFragment
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf
import selreza.SelreZaUi

internal class SelreZaFragment : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        // Arguments are read lazily when the view model is created
        val parameters = remember {
            {
                // A missing argument throws IllegalArgumentException naming its key, so the
                // fragment must be created through newInstance.
                parametersOf(
                    arguments?.get("tag_providers_title")
                        ?: throw IllegalArgumentException("tag_providers_title"),
                    arguments?.get("tag_company_id")
                        ?: throw IllegalArgumentException("tag_company_id"),
                    arguments?.get("tag_providers_type")
                        ?: throw IllegalArgumentException("tag_providers_type"),
                )
            }
        }
        val viewModel = getViewModel<SelreZaViewModel>(parameters = parameters)
        SelreZaUi(viewModel)
    }

    internal companion object {
        /**
         * These keys must match the ones read in BindUi.
         */
        fun newInstance(title: String, companyId: String, providerTypeId: String): Fragment {
            return SelreZaFragment().withArguments(
                "tag_providers_title" to title,
                "tag_company_id" to companyId,
                "tag_providers_type" to providerTypeId,
            )
        }
    }
}
