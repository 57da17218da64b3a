/*
 * Shows a warning page asking the user to confirm deleting a category's remarks, with cancel and
 * confirm buttons stacked in the bottom bar. Cancel and the navigation icon only pop the screen.
 * Confirm starts the view model's deletion sequence, which pops the screen itself once every step
 * succeeds.
 */
package checklist.remarks.feature

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import checklist.R
import components.ActionButton
import app.button.ButtonSize
import app.button.ButtonStyle
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf
import app.uikit.ComposeTextFactory
import app.zenririx.InfoPage
import theme.AppTheme

@Composable
fun DeleteRemarksUi(categoryId: String) {
    // parametersOf hands Koin this screen's categoryId, so every button acts on that category.
    val viewModel = getViewModel<ChecklistViewModel> { parametersOf(categoryId) }

    InfoPage(
        AppTheme.images.warning,
        ComposeTextFactory.createResourceContainer(R.string.delete_remarks_title),
        ComposeTextFactory.createResourceContainer(R.string.delete_remarks_message),
        bottomBar = { modifier ->
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Cancel leaves all data untouched and only navigates back.
                ActionButton(
                    text = stringResource(R.string.delete_remarks_cancel),
                    modifier = Modifier.fillMaxWidth(),
                    size = ButtonSize.LARGE,
                    onClick = viewModel::popScreen
                )
                // Returns at once; the deletion runs in a coroutine, and navigation back waits
                // until all three repository calls have finished.
                ActionButton(
                    text = stringResource(R.string.delete_remarks_confirm),
                    modifier = Modifier.fillMaxWidth(),
                    size = ButtonSize.LARGE,
                    onClick = viewModel::markAsSuccess,
                    style = ButtonStyle.SECONDARY
                )
            }
        },
        onNavClick = viewModel::popScreen
    )
}
