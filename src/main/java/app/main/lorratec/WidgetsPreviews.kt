/*
 * Holds two composable lambdas for the intercom widgets: a label row that pairs a small icon with
 * text from ReceiptsStrings, and an icon-only content block for a button. Both take their
 * resources from the mainpage Dimens and ReceiptsStrings holders.
 */
package app.main.lorratec

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import mainpage.Dimens
import mainpage.ReceiptsStrings
import ui.theme2.AppTheme

internal object WidgetsPreviews {

    /**
     * spacedBy puts 4 dp only between the icon and the text, and CenterVertically keeps the 16 dp
     * icon level with the body1 text line.
     */
    val buttonLabelPreview = @Composable {
        Row(
            modifier = Modifier.padding(top = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // contentDescription is null, so accessibility services skip the icon and read only
            // the text beside it.
            Icon(
                modifier = Modifier.size(16.dp),
                painter = painterResource(Dimens.labelIcon),
                contentDescription = null,
            )
            Text(
                text = stringResource(ReceiptsStrings.labelText),
                style = AppTheme.typography.body1
            )
        }
    }

    /**
     * The RowScope receiver matches content slots that run inside a Row, so this lambda can be
     * passed to such a slot without wrapping.
     */
    val buttonContent: @Composable RowScope.() -> Unit = {
        Icon(painter = painterResource(Dimens.buttonIcon), contentDescription = null)
    }
}
