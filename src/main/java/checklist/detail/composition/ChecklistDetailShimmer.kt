/*
 * Shows a placeholder version of the checklist detail screen by reusing ChecklistDetailLayout with
 * five full-width BrushBox bars in place of real rows. The save button is fixed to
 * SaveButtonState.Idle, and only the back callback is passed through, so leaving the screen still
 * works in this state.
 */
package checklist.detail.composition

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.checklist2.SaveButtonState
import app.designsystem.R
import app.html.BrushBox
import theme.AppTheme

@Composable
fun ChecklistDetailShimmer(
    onBackPressed: () -> Unit
) {
    ChecklistDetailLayout(
        saveButtonState = SaveButtonState.Idle,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        onBackPressed = onBackPressed,
        content = {
            items(5) {
                // Each bar is 20dp tall and inset by the shared screen horizontal padding; the
                // 16dp gaps between bars come from the layout's verticalArrangement.
                BrushBox(
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(R.dimen.screen_horizontal_padding))
                        .fillMaxWidth(),
                    height = 20.dp,
                    shape = AppTheme.shapes.medium
                )
            }
        },
    )
}
