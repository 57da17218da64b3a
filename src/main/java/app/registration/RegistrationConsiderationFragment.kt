/*
 * Hosts the registration-consideration Compose screen in a fragment, building its view model with
 * the phone number that newInstance stores in the fragment arguments.
 */
package app.registration

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.uikit.BaseComposeFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RegistrationConsiderationFragment : BaseComposeFragment() {

    /**
     * requireArguments throws if the fragment has no arguments, so create it through newInstance,
     * which writes the same "phone_number" key.
     */
    private val viewModel: RegistrationViewModel by viewModel {
        parametersOf(requireArguments().getString("phone_number"))
    }

    @Composable
    override fun BindUi() {
        RegistrationConsiderationUi(viewModel)
    }

    companion object {

        fun newInstance(phoneNumber: String): Fragment =
            RegistrationConsiderationFragment().withArguments(
                "phone_number" to phoneNumber
            )
    }
}
