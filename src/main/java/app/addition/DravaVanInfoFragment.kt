/*
 * Hosts the Compose content that shows a phone number and a success message. newInstance stores
 * both values in the fragment arguments, and BindUi reads them back and passes them to the
 * imported content composable.
 */
package app.addition

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.uikit.BaseComposeFragment
import app.uikit.ComposeTextContainer
import dravavan.DravaVanInfoUi as DravaVanInfoContent

private const val ARG_PHONE = "arg_phone"
private const val ARG_MESSAGE = "arg_message"

class DravaVanInfoFragment : BaseComposeFragment() {

    companion object {
        fun newInstance(phone: String, successMessage: ComposeTextContainer): Fragment {
            return DravaVanInfoFragment().withArguments(
                ARG_PHONE to phone,
                ARG_MESSAGE to successMessage
            )
        }
    }

    @Composable
    override fun BindUi() {
        // Fails with the key name as the message if an argument is missing or has the wrong type.
        val phone = requireNotNull(arguments?.get(ARG_PHONE) as? String) { ARG_PHONE }
        val successMessage = requireNotNull(arguments?.get(ARG_MESSAGE) as? ComposeTextContainer) { ARG_MESSAGE }

        DravaVanInfoContent(phone, successMessage)
    }

}
