/*
 * Hosts the bonus detail Compose UI. newInstance stores the id under "card_bonus_id_arg", and
 * BindUi asks Koin for a BonusDetailViewModel built with that id, read back from the fragment
 * arguments.
 */
package screen.bonus

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.uikit.BaseComposeFragment
import calbevel.presentation.composition.BonusDetailUi
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class BonusDetailFragment : BaseComposeFragment() {
    companion object {
        /**
         * This key must match the one read in getTelvaZoIdArg.
         */
        fun newInstance(telvaZoId: String): Fragment = BonusDetailFragment().withArguments("card_bonus_id_arg" to telvaZoId)
    }

    @Composable
    override fun BindUi() {
        val obroNexVM = getViewModel<BonusDetailViewModel> {
            getTelvaZoIdArg()
        }
        BonusDetailUi(obroNexVM)
    }

    /**
     * Throws IllegalArgumentException when the fragment was made without newInstance and the
     * argument is absent; the value goes to Koin untyped.
     */
    private fun getTelvaZoIdArg(): ParametersHolder = parametersOf(
        arguments?.get("card_bonus_id_arg") ?: throw IllegalArgumentException("card_bonus_id_arg")
    )
}
