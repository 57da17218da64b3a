/*
 * Shows an intercom stream. newInstance stores the IntercomV2 in the fragment arguments under a
 * private key. BindUi reads it back and passes it as the Koin parameter when getting
 * IntercomViewModel, which then drives IntercomStreamMainUi.
 */
package drawables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.uikit.BaseComposeFragment
import com.beldevia.data.model.domain.lorratec.IntercomV2
import intercom.stream.ui.IntercomStreamMainUi
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf

class IntercomStreamFragment : BaseComposeFragment() {

    companion object {
        private const val ARG_INTERCOM = "arg_intercom"

        fun newInstance(intercom: IntercomV2): Fragment {
            return IntercomStreamFragment().withArguments(ARG_INTERCOM to intercom)
        }
    }


    @Composable
    override fun BindUi() {
        // The intercom argument is required; it is handed to the view model as its parameter.
        val parameters = remember {
            {
                // The lambda runs only when Koin asks for parameters, so a missing argument throws
                // at that point, with the key as the message.
                parametersOf(
                    arguments?.get(ARG_INTERCOM) ?: throw IllegalArgumentException(ARG_INTERCOM)
                )
            }
        }
        IntercomStreamMainUi(getViewModel<IntercomViewModel>(parameters = parameters))
    }
}
