/*
 * Holds a single shared row content lambda for a move-to-top button: the localized label in
 * body-medium type, an 8 dp gap, then a 20 dp icon.
 */
package app.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.R
import ui.theme2.AppTheme
import uikit.composition.WidthSpacer

internal object MoveTopButtonSingletons {
    /**
     * Kept in an object so the lambda is built once and reused; the icon has no content
     * description, leaving the label to describe the button.
     */
    internal val _contentLambda_cp: @Composable RowScope.() -> Unit = {
        val iconSize = 20.dp
        Text(
            text = stringResource(R.string.move_top),
            style = AppTheme.typography.bodyMedium,
        )
        WidthSpacer(width = 8.dp)
        Icon(
            painter = painterResource(R.drawable.ic_move_top),
            contentDescription = null,
            modifier = Modifier.size(iconSize),
        )
    }
}
