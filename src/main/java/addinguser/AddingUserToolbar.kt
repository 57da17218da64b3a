/*
 * Draws the adding-user header: a titled toolbar with a close icon, and a back icon from step 2
 * on, above a progress bar showing the current step out of four.
 */
package addinguser

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import app.addinguser.DrawableResIds
import app.addinguser.R
import uikit.composition.StageProgressBar
import uikit.composition.toolBarWithTitles

@Composable
fun AddingUserToolbar(
    step: Int,
    onBackClicked: () -> Unit,
    onCloseClicked: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        toolBarWithTitles(
            title = stringResource(R.string.adding_user_title),
            navigationIcon = if (step > 1) DrawableResIds.firstDrawable else null,
            onNavigationClick = onBackClicked,
            endIcon = R.drawable.ic_clear,
            onEndClick = onCloseClicked,
        )

        StageProgressBar(
            stage = step,
            stageCount = 4 // на данный момент 4 шага
        )
    }
}
