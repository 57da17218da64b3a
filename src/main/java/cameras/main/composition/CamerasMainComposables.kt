package cameras.main.composition

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import cameras.main.R
import ui.theme2.AppTheme
import uikit.composition.toolBarWithTitles

// The cameras page's own pieces, written from their calls (CamerasMainUi, app/cameras/search): no file held them.

/** The page's top bar: its title over the premise's address, with the back arrow. */
@Composable
internal fun CamerasMainTopBar(address: String, onBackClick: () -> Unit) {
    toolBarWithTitles(
        title = stringResource(R.string.cameras_title),
        subtitle = address,
        navigationIcon = R.drawable.ic_back,
        onNavigationClick = onBackClick,
    )
}

/** Shown in place of the sections when the premise's cameras can't be had. */
@Composable
internal fun noInternet(title: String, message: String) = CenteredMessage(title, message)

/** Shown in place of the search's list when no camera's name holds the query. */
@Composable
fun EmptySearchResult(title: String, message: String) = CenteredMessage(title, message)

@Composable
private fun CenteredMessage(title: String, message: String) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = title, textAlign = TextAlign.Center, style = AppTheme.typography.title)
        Text(
            text = message,
            color = AppTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body,
        )
    }
}
