/*
 * Hosts the phone directory Compose screen in a fragment: newInstance puts the company id into the
 * arguments, and BindUi hands it to Koin as the view model's constructor parameter before
 * rendering PhoneDirectoryUi.
 */
package phone.directory.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.phonedirectory.PhoneDirectoryUi
import app.uikit.BaseComposeFragment
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

class PhoneDirectoryFragment : BaseComposeFragment() {
    companion object {

        /**
         * The key must match the one read in BindUi.
         */
        fun newInstance(companyId: String): Fragment = PhoneDirectoryFragment().withArguments(
            "arg_company_id" to companyId
        )
    }

    @Composable
    override fun BindUi() {
        // The company id is read lazily from the fragment arguments when the view model is created
        val parameters = remember {
            {
                // A missing argument throws IllegalArgumentException when Koin invokes this
                // lambda.
                parametersOf(
                    arguments?.get("arg_company_id")
                        ?: throw IllegalArgumentException("arg_company_id")
                )
            }
        }
        val viewmodel: PhoneDirectoryViewModel = koinViewModel(parameters = parameters)

        PhoneDirectoryUi(viewModel = viewmodel)
    }
}
