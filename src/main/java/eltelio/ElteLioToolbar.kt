/*
 * Renders a top bar titled from the RangeUi title resource, with a back icon whose click calls
 * onBackClicked; the title uses the theme's background color.
 */
package eltelio

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import company.requisites.BackIcon
import company.requisites.RangeUi
import ui.theme2.AppTheme
import uikit.composition.toolBarWithTitles

@Composable
internal fun ElteLioToolbar(
    onBackClicked: () -> Unit,
) {
    toolBarWithTitles(
        title = stringResource(RangeUi.title),
        startIcon = BackIcon.content,
        onStartIconClick = onBackClicked,
        titleColor = AppTheme.colors.background
    )
}
