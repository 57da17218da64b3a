/*
 * Shows the registration finish screen using a scenario, a phone and a completion action.
 * newInstance stores these as fragment arguments under fixed string keys, and BindUi reads them
 * back on each composition.
 */
package registration2

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.profile.model.Scenario
import features.registration.RegistrationFinishUi
import app.uikit.BaseComposeFragment

internal class RegistrationFinishInfoFragment : BaseComposeFragment() {

    companion object {

        /**
         * The keys must match the ones read in BindUi.
         */
        fun newInstance(
            finishMode: Scenario,
            phone: String,
            action: () -> Unit
        ): Fragment = RegistrationFinishInfoFragment().withArguments(
            "arg_finish_mode" to finishMode,
            "arg_phone" to phone,
            "arg_action" to action,
        )
    }

    @Composable
    override fun BindUi() {
        // A missing or wrongly typed argument becomes null, and requireNotNull then throws
        // IllegalArgumentException with the key as its message.
        val mode = arguments?.get("arg_finish_mode") as? Scenario
        requireNotNull(mode) { "arg_finish_mode" }
        val phone = arguments?.get("arg_phone") as? String
        requireNotNull(phone) { "arg_phone" }
        // At runtime the cast only checks that the value is a Function0, because the Unit return
        // type is erased.
        val action = arguments?.get("arg_action") as? () -> Unit
        requireNotNull(action) { "arg_action" }
        RegistrationFinishUi(mode, phone, action)
    }
}
