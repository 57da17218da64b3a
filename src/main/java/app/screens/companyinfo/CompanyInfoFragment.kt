/*
 * Shows the company info screen inside a fragment. newInstance passes the company id to
 * withArguments under ARG_COMPANY_ID, and BindUi reads that key back, hands it to Koin as the view
 * model's parameter and renders CompanyInfoUi with the result.
 */
package app.screens.companyinfo

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.uikit.BaseComposeFragment
import app.companyinfo.ui.CompanyInfoUi
import app.ids.withArguments
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

class CompanyInfoFragment : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        val viewModel: CompanyInfoViewModel = koinViewModel(
            parameters = {
                parametersOf(arguments?.get(ARG_COMPANY_ID) ?: throw IllegalArgumentException(ARG_COMPANY_ID))
            }
        )
        CompanyInfoUi(viewModel)
    }

    companion object {

        private const val ARG_COMPANY_ID = "arg_company_id"

        fun newInstance(companyId: String): Fragment =
            CompanyInfoFragment().withArguments(ARG_COMPANY_ID to companyId)
    }
}
