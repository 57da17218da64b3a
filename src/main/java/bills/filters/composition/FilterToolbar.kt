/*
 * Draws a toolbar by handing three slot lambdas to ToolBar: a styled title, a tappable back icon
 * and a clear action shown only on request. Both taps go straight to the caller's callbacks, and
 * no state is kept here.
 */
package bills.filters.composition

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text
import ui.theme2.AppTheme
import uikit.composition.ToolBar
import app.billhistory.filter.ResourceIds
import app.billhistory.filter.StringRes
import logging.Logger2

@Composable
internal fun FilterToolbar(
    title: String,
    clearable: Boolean,
    onBackClicked: () -> Unit,
    onClear: () -> Unit,
) {
    // Each slot is a lambda, so ToolBar decides where the title and the start and end icons are
    // placed.
    ToolBar(
        title = {
            Title(title)
        },
        startIcon = {
            BackButton(onBackClicked)
        },
        endIcon = {
            ClearButton(clearable, onClear)
        }
    )
}

@Composable
private fun Title(title: String) {
    Text(
        text = title,
        style = AppTheme.typography.titleLarge,
        color = AppTheme.colors.onPrimary,
    )
}

@Composable
private fun BackButton(onBackClicked: () -> Unit) {
    // Padding comes before clickable, so the 20 dp margins lie outside the tap area and only the
    // icon itself responds to taps.
    Image(
        painter = painterResource(ResourceIds.iconRes),
        contentDescription = null,
        modifier = Modifier
            .padding(
                horizontal = 20.dp
            )
            .clickable(onClick = onBackClicked)
    )
}

@Composable
private fun ClearButton(clearable: Boolean, onClear: () -> Unit) {
    // When clearable is false the end slot draws nothing and only a log line is written, which
    // happens on each recomposition while it stays false.
    if (clearable) {
        // The same padding-then-clickable order applies, so the tap area covers just the label
        // text.
        Text(
            text = stringResource(id = StringRes.clear),
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .clickable(onClick = onClear),
            color = AppTheme.colors.primary,
            style = AppTheme.typography.labelLarge
        )
    } else {
        Logger2.log("Can clear false")
    }
}
