/*
 * Adds a logout row to a lazy list. The list extension places one keyed item, which gets a
 * LogoutViewModel from Koin and passes its logout call as the click handler of a stateless row.
 * Keeping the row stateless lets the preview draw it with an empty handler.
 */
package logout2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.uikit.ComposeIconContainer
import org.koin.androidx.compose.koinViewModel
import resources.R
import ui.theme2.AppTheme
import app.uikit.settings.Preference

@Composable
private fun LogoutSection(
    onClick: () -> Unit
) {
    // Padding before and after the background leaves 20dp uncoloured outside the strip and 8dp
    // coloured inside it.
    Row(
        modifier = Modifier
            .padding(vertical = 20.dp)
            .background(AppTheme.colors.background)
            .padding(vertical = 8.dp)
    ) {
        Preference(
            title = stringResource(R.string.logout),
            icon = ComposeIconContainer.ResContainer(R.drawable.ic_logout),
            onClick = onClick
        )
    }
}

@Composable
private fun LogoutSectionUi(
    viewModel: LogoutViewModel = koinViewModel()
) {
    LogoutSection(
        onClick = { viewModel.logout() }
    )
}

fun LazyListScope.logoutSection() {
    // A fixed key keeps this item's identity stable when other items around it change.
    item(key = "logout_item") {
        LogoutSectionUi()
    }
}

@Composable
private fun LogoutSectionPreview() {
    LogoutSection(
        onClick = {}
    )
}
