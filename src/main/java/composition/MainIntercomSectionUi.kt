/*
 * Renders the intercom section as a title, then a body chosen from the view model's collected
 * state, then spacing. While loading, a placeholder shows. With an intercom, a cell shows its
 * name, its title and a change button. Without one, a shadowed banner shows. The button and the
 * banner both route taps to onIntercomSelectClick on the view model.
 */
package composition

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.Button
import app.button.ButtonSize
import app.button.ButtonStyle
import cell.CommonCell
import com.beldevia.data.model.domain.lorratec.IntercomV2
import org.koin.androidx.compose.getViewModel
import app.premises.StringIds
import uikit.composition.HeightSpacer
import ui.theme2.AppTheme
import ui.theme2.ThemeShapes
import uikit.TextBanner
import app.uikit.UiInfo
import app.premise.viewmodel.IntercomSelectViewModel

@Composable
private fun IntercomSelector(intercom: IntercomV2, onClick: () -> Unit) {
    // A null intercom name is shown as an empty title, and the trailing button is given zero
    // padding through an empty PaddingValues.
    CommonCell(
        icon = MainIntercomComposables.sheetLambda,
        TitleField = {
            Text(
                text = intercom.name ?: "",
                style = AppTheme.typography.cellTitle
            )
        },
        subtitle = {
            Text(
                text = intercom.title,
                style = AppTheme.typography.cellSubtitle,
                color = AppTheme.colors.textSecondary
            )
        },
        trailing = {
            val padding = PaddingValues()

            Button(
                paddingValues = padding,
                size = ButtonSize.SMALL,
                style = ButtonStyle.SECONDARY,
                doOnClick = { onClick() },
                content = MainIntercomComposables.buttonLambda
            )
        }
    )
}

@Composable
private fun EmptyPlaceholder(onClick: () -> Unit) {
    // The shadow follows the sheet shape but clip is false, so the banner content is not cut to
    // that shape.
    val modifier = Modifier.shadow(
        elevation = 3.dp,
        shape = ThemeShapes.sheetShape.shape,
        clip = false
    )
    val title = stringResource(
        StringIds.intercomNoticeTitle
    )
    val subtitle = stringResource(
        StringIds.intercomNoticeSubtitle
    )
    // The banner's action text is the notice subtitle string, and tapping it starts the same
    // selection flow as the change button.
    val info = UiInfo.ButtonInfo(text = subtitle, action = { onClick() })
    TextBanner(
        title = title, info = info,
        modifier = modifier
    )
}


/**
 * viewModel defaults to the one resolved by Koin's getViewModel, so callers may pass their own
 * instance.
 */
@Composable
fun MainIntercomSection(
    viewModel: IntercomSelectViewModel = getViewModel(),
) {
    // collectAsState makes this function recompose whenever the view model emits a new state, and
    // that state is read once per composition into value.
    val state = viewModel.state.collectAsState()
    val value = state.value
    Column {
        Text(
            text = stringResource(StringIds.intercomSectionTitle),
            style = AppTheme.typography.sectionTitle
        )
        HeightSpacer(16.dp)
        // Loading takes priority, so the placeholder shows even if an intercom is already present,
        // until isLoading is false.
        if (value.isLoading) {
            LoadingPlaceholder()
        } else {
            // Copying intercom into a local lets the null check smart-cast it to IntercomV2.
            val intercom = value.intercom
            if (intercom != null) {
                IntercomSelector(
                    intercom = intercom,
                    onClick = viewModel::onIntercomSelectClick
                )
            } else {
                EmptyPlaceholder(onClick = { viewModel.onIntercomSelectClick() })
            }
        }
        HeightSpacer(20.dp)
    }
}
