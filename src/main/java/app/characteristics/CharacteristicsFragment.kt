/*
 * Hosts a Compose screen showing a list of characteristics; BindUi reads the list from the
 * fragment's arguments under the same key that newInstance passes to withArguments.
 */
package app.characteristics

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.uikit.BaseComposeFragment

class CharacteristicsFragment : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        // If the argument is missing or is not a List, this throws IllegalArgumentException with
        // the key as its message.
        val characteristics = arguments
            ?.get(ARG_CHARACTERISTICS) as? List<*> ?: throw IllegalArgumentException(ARG_CHARACTERISTICS)
        CharacteristicsUi(characteristics)
    }

    companion object {

        private const val ARG_CHARACTERISTICS = "arg_characteristics"

        fun newInstance(characteristics: List<*>): Fragment =
            CharacteristicsFragment().withArguments(ARG_CHARACTERISTICS to characteristics)
    }
}
