/*
 * Draws a header row for a screen section: the title in primary text color and, only when a click
 * handler is given, a localized action label after it that calls the handler on tap. With a null
 * handler the row holds just the title.
 */
package app.catalogfilter.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.uikit.ComposeTextContainer
import resources.R
import uikit.composition.HorizontalSpacer
import uikit.composition.WidthSpacer
import ui.theme2.AppTheme

/**
 * Заголовок строк на экране с доп. действием (опционально).
 * @param title - Заголовок.
 * @param onClick - Дополнительное действие, если null, то заголовок будет без дополнительного action.
 */
@Composable
fun ItemHeader(
    title: ComposeTextContainer,
    onClick: (() -> Unit)? = null
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = title.getTextValue(),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.title,
        )
        // The null check decides the layout: when onClick is null, the spacers and the label are
        // not composed at all, so the header has no tap target.
        if(onClick != null) {
            WidthSpacer(8.dp)
            HorizontalSpacer()
            Text(
                text = stringResource(R.string.item_header_action),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .clickable { onClick() },
                color = AppTheme.colors.primary,
                style = AppTheme.typography.label,
            )
        }
    }

}
