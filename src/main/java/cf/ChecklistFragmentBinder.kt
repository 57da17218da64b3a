/*
 * Hosts the checklist Compose screen in a fragment by rendering ChecklistUi.
 */
package cf

import androidx.compose.runtime.Composable
import app.checklist.screen.ChecklistUi
import premium.ComposeFragment

class ChecklistFragmentBinder : ComposeFragment() {

    @Composable
    override fun BindUi() {
        ChecklistUi()
    }
}
