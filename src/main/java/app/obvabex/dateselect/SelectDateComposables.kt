/*
 * Adds two fixed text rows to a LazyListScope, both using body typography and the primary text
 * color with text from DateSelectStrings resources: a date label padded 8dp below, and a hint
 * padded 12dp above and 8dp below.
 */
package app.obvabex.dateselect

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import dateselect.presentation.DateSelectStrings
import ui.theme2.AppTheme

internal object SelectDateComposables {

    /**
     * item(null) gives the row no key, so the list tracks it by position.
     */
    fun LazyListScope.dateItem() = item(null) {
        Text(
            modifier = Modifier.padding(bottom = 8.dp),
            text = stringResource(DateSelectStrings.dateItemText),
            style = AppTheme.typography.body,
            color = AppTheme.colors.primaryText
        )
    }

    fun LazyListScope.dateHint() = item(null) {
        Text(
            modifier = Modifier.padding(top = 12.dp, bottom = 8.dp),
            text = stringResource(DateSelectStrings.dateHintText),
            style = AppTheme.typography.body,
            color = AppTheme.colors.primaryText,
        )
    }
}
