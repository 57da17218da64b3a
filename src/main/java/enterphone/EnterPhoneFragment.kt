/*
 * Fragment that renders EnterPhoneScreen, passing a back-button flag that newInstance stores in
 * its arguments and that is read once, lazily, on first composition.
 */
package enterphone

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.uikit.BaseComposeFragment

internal class EnterPhoneFragment : BaseComposeFragment() {
    private val useBackButtonArg: Boolean by lazy {
        val value = arguments?.get(KEY_BACK_BUTTON_ARG)
        // A missing or non-Boolean argument falls back to false, so the value passed to
        // requireNotNull is never null and the check never throws.
        requireNotNull(if (value is Boolean) value else false) { KEY_BACK_BUTTON_ARG }
    }

    @Composable
    override fun BindUi() {
        EnterPhoneScreen(
            useBackButton = readUseBackButton()
        )
    }

    private fun readUseBackButton(): Boolean {
        return useBackButtonArg
    }

    companion object {
        private const val KEY_BACK_BUTTON_ARG = "use_back_button"

        /**
         * Stores the flag under KEY_BACK_BUTTON_ARG, the same key useBackButtonArg reads.
         */
        fun newInstance(
            useBackButton: Boolean,
        ): Fragment = EnterPhoneFragment().withArguments(
            KEY_BACK_BUTTON_ARG to useBackButton
        )
    }
}
