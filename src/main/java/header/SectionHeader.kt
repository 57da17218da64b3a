package header

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ui.theme2.AppTheme

/**
 * A section's title with its action ("show all") at the row's end; only the action is tappable.
 * Written from its calls (the cameras page's sections): no file held it.
 */
@Composable
fun SectionHeader(
    @StringRes titleRes: Int,
    @StringRes actionTitleRes: Int,
    onActionClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = stringResource(titleRes), style = AppTheme.typography.title)
        Text(
            text = stringResource(actionTitleRes),
            modifier = Modifier.clickable(onClick = onActionClick),
            color = AppTheme.colors.accentText,
            style = AppTheme.typography.action,
        )
    }
}
