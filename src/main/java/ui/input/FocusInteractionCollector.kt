/*
 * Turns focus interactions into the saved pendingState flag that LaunchedEffectUpdateFocus reads
 * to refocus after a restore; Focus sets it, Unfocus clears it unless keyboardModeState is set,
 * and other interactions are ignored.
 */
package ui.input

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class FocusInteractionCollector(
    private val pendingState: MutableState<Boolean>,
    private val keyboardModeState: MutableState<Boolean>,
) : FlowCollector<Interaction> {
    override suspend fun emit(interaction: Interaction) {
        when (interaction) {
            is FocusInteraction.Focus -> {
                pendingState.value = true
            }
            is FocusInteraction.Unfocus -> {
                // Keeps pendingState set while focus is being restored.
                if (!keyboardModeState.value) {
                    pendingState.value = false
                }
            }
        }
    }
}
