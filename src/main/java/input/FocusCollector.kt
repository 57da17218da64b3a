/*
 * Collects focus interactions into two shared Boolean states. A Focus sets requested to true, and
 * an Unfocus sets it to false unless focusLost is true. Other interactions are ignored.
 */
package input

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import kotlinx.coroutines.flow.FlowCollector

internal class FocusCollector(
    private val requested: MutableState<Boolean>,
    private val focusLost: MutableState<Boolean>,
): FlowCollector<Interaction> {
    override suspend fun emit(interaction: Interaction) {
        handleInteraction(interaction)
    }

    private fun handleInteraction(interaction: Interaction) {
        when (interaction) {
            is FocusInteraction.Focus -> {
                requested.value = true
            }

            is FocusInteraction.Unfocus -> if (!focusLost.value) {
                // Skipped while focusLost is true, so requested stays true.
                requested.value = false
            }

            else -> {}
        }
    }
}
