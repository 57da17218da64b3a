/*
 * Renders a main-page section that shows one intercom with its lock state and an open button,
 * driven by a view model's UI state. LorratecSectionUi collects that state, passes its loading and
 * error flags to BaseSection, and builds IntercomItem inside the section's content lambda using
 * the modifier the section supplies. IntercomItem works out the opened flag once and hands it to
 * the icon and the state text. Taps on the row and on the button go back to view-model methods,
 * and while loading the row shimmers and ignores taps.
 */
package app.mainpage3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.ButtonSize
import app.button.textButtonWithBadge
import app.phonedirectory.KoinCompositionHelper
import app.mainpage.composition.BaseSection
import app.resources.R
import app.uikit.ComposeIconContainer
import avatars.AvatarSize
import avatars.Avatar
import com.beldevia.data.model.domain.lorratec.IntercomOpenState
import com.beldevia.data.model.domain.lorratec.IntercomV2
import feature.payments.ServiceScreen
import org.koin.androidx.compose.getViewModel
import uikit.composition.VerticalSpacer
import uikit.composition.shimmer
import ui.theme2.AppTheme

/**
 * By default the view model is resolved through Koin in the KoinCompositionHelper scope, so every
 * caller that uses the default shares whatever instance that scope holds.
 */
@Composable
fun LorratecSectionUi(
    viewModel: MainPageIntercomViewModel = getViewModel(scope = KoinCompositionHelper.scope),
    containerEventsHolder: ServiceScreen
) {
    // collectAsState recomposes this function on each new uiState, so the three values below are
    // re-read from the latest snapshot every time.
    val uiState by viewModel.uiState.collectAsState()
    val isLoading = uiState.isLoading
    val hasError = uiState.hasError
    val mainIntercom = uiState.mainIntercom

    // isEmpty is always false, so the section never shows an empty state, and hasError hides the
    // whole section rather than showing an error inside it.
    BaseSection(
        titleId = R.string.lorratec_section_title,
        isEmpty = false,
        isLoading = isLoading,
        false,
        onShowAllClick = viewModel::openLorratecScreen,
        isHidden = hasError,
    ) { modifier ->
        IntercomItem(
            modifier = modifier,
            intercom = mainIntercom,
            isLoading = isLoading,
            onOpenClick = viewModel::tryOpenDoor,
            onItemClick = viewModel::openLorratecStreamScreen
        )
    }
}

@Composable
private fun IntercomItem(
    modifier: Modifier,
    intercom: IntercomV2,
    isLoading: Boolean,
    onOpenClick: () -> Unit,
    onItemClick: () -> Unit
) {
    // Shimmer and clickable come before background and padding, so both cover the full card,
    // including its inner padding; the end inset totals 32dp (12 + 20).
    Row(
        modifier = modifier
            .shimmer(isLoading)
            .clickable(enabled = !isLoading) {
                onItemClick()
            }
            .fillMaxWidth()
            .background(color = AppTheme.colors.cardBackground, RoundedCornerShape(24.dp))
            .padding(12.dp)
            .padding(end = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only Opened counts as open; any other openState shows the closed icon and closed text.
        val isOpened = intercom.openState is IntercomOpenState.Opened
        LockIcon(isOpened)
        // weight(1f) gives the text column all the width left between the icon and the button, so
        // a long title cannot push the button out of the row.
        IntercomInfo(
            Modifier.weight(1f),
            intercom.title,
            isOpened
        )
        // The button is enabled only for a Closed intercom that is not loading, so a state that is
        // neither Opened nor Closed shows closed text with a disabled button.
        IntercomOpenButton(
            !isLoading && intercom.openState is IntercomOpenState.Closed,
            onOpenClick
        )
    }
}

@Composable
private fun IntercomInfo(
    modifier: Modifier,
    title: String,
    isOpened: Boolean
) {
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        IntercomNameText(title)
        VerticalSpacer(4.dp)
        IntercomStateText(isOpened)
    }
}

@Composable
private fun IntercomNameText(title: String) {
    Text(
        text = title,
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.bodyMedium
    )
}

@Composable
private fun IntercomOpenButton(
    isEnabled: Boolean,
    onOpenClick: () -> Unit,
) {
    textButtonWithBadge(
        text = stringResource(R.string.intercom_open_button),
        size = ButtonSize.SMALL,
        enabled = isEnabled,
        onClick = { onOpenClick() }
    )
}

@Composable
private fun IntercomStateText(isOpened: Boolean) {
    // The label depends only on isOpened, so it always matches the lock icon chosen from the same
    // flag.
    Text(
        text = stringResource(if (isOpened) R.string.intercom_state_opened else R.string.intercom_state_closed),
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.bodySmall
    )
}

@Composable
private fun LockIcon(isOpened: Boolean) {
    Avatar(
        size = AvatarSize.MEDIUM,
        backgroundColor = AppTheme.colors.iconBackground,
        icon = ComposeIconContainer.ResContainer(
            if (isOpened) R.drawable.ic_lock_opened else R.drawable.ic_lock_closed
        )
    )
}
