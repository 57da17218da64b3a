/*
 * Builds a lazy-list section that shows either a centred empty-state message or a headline
 * followed by the items. The titledList extension adds one EmptyListText item when the caller
 * reports the list as null or empty. Otherwise it adds one headline item, then one lazy item per
 * element, each opened by a 16 dp spacer before the caller's composable.
 */
package ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.premise.users2.R
import androidx.compose.material3.Text
import uikit.composition.HeightSpacer
import ui.theme2.AppTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment

@Composable
fun EmptyListText(modifier: Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.empty_list),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body,
        )
    }
}

@Composable
private fun ListHeadlineText(modifier: Modifier, text: String) {
    Text(
        text = text,
        modifier = modifier,
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.title,
    )
}

fun <T> LazyListScope.titledList(
    isListNullOrEmpty: Boolean,
    headlineModifier: Modifier,
    items: List<T>,
    itemComposition: @Composable (item: T) -> Unit,
) {
    // The caller sets this flag; it is not derived from items. If it is false while items is
    // empty, only the headline appears.
    if (isListNullOrEmpty) {
        item { EmptyListText(Modifier.padding(top = 16.dp)) }
    } else {
        item { ListHeadlineText(headlineModifier, stringResource(R.string.list_headline)) }

        // Each row begins with its own 16 dp spacer, so the first row also sits 16 dp below the
        // headline.
        items(
            items = items,
            itemContent = {
                HeightSpacer(16.dp)
                itemComposition(it)
            }
        )
    }
}
