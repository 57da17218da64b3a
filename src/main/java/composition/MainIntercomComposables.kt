/*
 * Keeps two composable lambdas as fields of a singleton object, so the section UI passes the same
 * instances to its intercom cell: one draws the medium key avatar, the other the change-button
 * label.
 */
package composition

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import avatars.Avatar
import avatars.AvatarSize
import app.premises.MaterialIcons
import app.premises.StringIds
import ui.theme2.AppTheme
import app.uikit.ComposeIconContainer

object MainIntercomComposables {
    val sheetLambda: @Composable (() -> Unit) = {
        Avatar(
            size = AvatarSize.MEDIUM,
            icon = ComposeIconContainer.ResContainer(MaterialIcons.key)
        )
    }

    /**
     * Declared with a RowScope receiver so it can be passed directly as the content of the app
     * Button.
     */
    val buttonLambda: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(StringIds.intercomChangeButton),
            style = AppTheme.typography.buttonLabel
        )
    }
}
