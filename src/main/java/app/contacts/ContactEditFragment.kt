package app.contacts

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.uikit.BaseComposeFragment
import zalmetor.composition.HelpInfoUi

/**
 * The help info page the help form's Next opens (app.callbacks3.ContactEditScreen) with the form's
 * values. Written from its calls (no file held it); the content is zalmetor's HelpInfoUi, which takes
 * the same values.
 */
class ContactEditFragment : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        val arguments = requireArguments()
        HelpInfoUi(
            name = arguments.getString(ARG_NAME).orEmpty(),
            phone = arguments.getString(ARG_PHONE).orEmpty(),
            comment = arguments.getString(ARG_COMMENT).orEmpty(),
            registrationPhone = arguments.getString(ARG_REGISTRATION_PHONE).orEmpty(),
            viewShowNumberIsValid = arguments.getBoolean(ARG_IS_REGISTERED),
        )
    }

    companion object {
        private const val ARG_NAME = "arg_name"
        private const val ARG_PHONE = "arg_phone"
        private const val ARG_COMMENT = "arg_comment"
        private const val ARG_IS_REGISTERED = "arg_is_registered"
        private const val ARG_REGISTRATION_PHONE = "arg_registration_phone"

        fun newInstance(
            name: String,
            phone: String,
            comment: String,
            isRegistered: Boolean,
            registrationPhone: String,
        ): Fragment = ContactEditFragment().withArguments(
            ARG_NAME to name,
            ARG_PHONE to phone,
            ARG_COMMENT to comment,
            ARG_IS_REGISTERED to isRegistered,
            ARG_REGISTRATION_PHONE to registrationPhone,
        )
    }
}
