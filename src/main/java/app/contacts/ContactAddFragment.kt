package app.contacts

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.uikit.BaseComposeFragment
import zalmetor.composition.HelpUi

/**
 * The help form (name, phone, comment) that the sign-in's error and the sign-up wizard's help
 * buttons open (app.callbacks3.ContactAddScreen). Written from its calls (no file held it): the
 * screen hands it the phone being registered and whether it is opened anew (from the sign-in);
 * the form's content is zalmetor's HelpUi, which takes the same two values.
 */
class ContactAddFragment : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        HelpUi(
            registrationPhone = requireArguments().getString(ARG_REGISTRATION_PHONE).orEmpty(),
            isReturnWeb = requireArguments().getBoolean(ARG_IS_NEW),
        )
    }

    companion object {
        private const val ARG_IS_NEW = "arg_is_new"
        private const val ARG_REGISTRATION_PHONE = "arg_registration_phone"

        fun newInstance(isNew: Boolean, registrationPhone: String): Fragment = ContactAddFragment().withArguments(
            ARG_IS_NEW to isNew,
            ARG_REGISTRATION_PHONE to registrationPhone,
        )
    }
}
