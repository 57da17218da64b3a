/*
 * Renders an intercom section as a title, one body chosen from IntercomsScreenState, and a bottom
 * spacer. MainIntercomSection gets IntercomsViewModel from Koin, collects its state and hands it,
 * with onIntercomSelectClick, to the stateless MainIntercomSectionUi, which previews call
 * directly. The body is a loading placeholder, a selector cell for the chosen intercom, or an
 * empty placeholder, and both clickable bodies route taps to that one select handler.
 */
package intercom.main.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.beldevia.data.model.domain.lorratec.IntercomV2
import designsystem.banner.BannerSize
import designsystem.banner.BannerStyle
import designsystem.button.ButtonSize
import designsystem.button.ButtonStyle
import designsystem.button.PremiumButton
import designsystem.cell.CommonCell
import designsystem.spacer.VerticalSpacer
import theme.AppTheme
import designsystem.theme.appShapes
import intercom.R
import intercom.main.model.IntercomsScreenState
import intercom.main.viewmodel.IntercomsViewModel
import org.koin.androidx.compose.koinViewModel
import premium.Painter
import premium.PremiumButtonState
import premium.PremiumSection

/**
 * Shown when nothing is loading and no intercom is selected; its single button calls the same
 * select handler as the selector.
 */
@Composable
private fun EmptyPlaceholder(
    onIntercomSelectClick: () -> Unit,
) {
    // The shadow is drawn around the medium app shape without clipping the section content to it.
    PremiumSection(
        modifier = Modifier.shadow(
            elevation = 3.dp,
            shape = appShapes.medium,
            clip = false,
        ),
        title = stringResource(R.string.widget_empty_title),
        button = PremiumButtonState.Default(
            text = stringResource(id = R.string.widget_empty_button),
            onClick = {
                onIntercomSelectClick.invoke()
            },
        ),
    )
}

/**
 * Cell for the selected intercom: name as title, falling back to an empty string when null,
 * intercom.title as subtitle, and a small secondary button with zero padding that triggers
 * selection.
 */
@Composable
private fun IntercomSelector(
    intercom: IntercomV2,
    onIntercomSelectClick: () -> Unit,
) {
    CommonCell(
        icon = {
            BannerStyle(
                size = BannerSize.MEDIUM,
                icon = Painter.Resource(R.drawable.ic_linear_arrow_24x24),
            )
        },
        title = {
            Text(
                intercom.name ?: "",
                style = AppTheme.typography.subtitle,
            )
        },
        subtitle = {
            Text(
                intercom.title,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body,
            )
        },
        action = {
            PremiumButton(
                onClick = {
                    onIntercomSelectClick.invoke()
                },
                size = ButtonSize.SMALL,
                style = ButtonStyle.SECONDARY,
                contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
            ) {
                Text(
                    stringResource(R.string.main_intercom_select),
                    style = AppTheme.typography.button,
                )
            }
        },
    )
}

@Composable
fun MainIntercomSection(
    viewModel: IntercomsViewModel = koinViewModel(),
) {
    // collectAsState on the view model's StateFlow recomposes the section whenever the state
    // changes.
    val state by viewModel.state.collectAsState()
    MainIntercomSectionUi(
        state = state,
        onSelectClick = viewModel::onIntercomSelectClick,
    )
}

@Composable
fun MainIntercomSectionUi(
    state: IntercomsScreenState,
    onSelectClick: () -> Unit,
) {
    Column {
        Text(
            stringResource(R.string.main_intercom_title),
            style = AppTheme.typography.title,
        )
        VerticalSpacer(16.dp)
        // Branch order matters: isLoading is checked first, so a loading state hides a selected
        // intercom; only then is a non-null intercom shown, otherwise the empty placeholder.
        when {
            state.isLoading -> {
                LoadingPlaceholder()
            }
            state.selectedIntercom != null -> {
                // The non-null check in the branch condition lets selectedIntercom be passed as a
                // non-null IntercomV2.
                IntercomSelector(
                    intercom = state.selectedIntercom,
                    onIntercomSelectClick = onSelectClick,
                )
            }
            else -> {
                EmptyPlaceholder(
                    onIntercomSelectClick = onSelectClick,
                )
            }
        }
        VerticalSpacer(20.dp)
    }
}
