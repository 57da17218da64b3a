/*
 * Wraps textButtonWithBadge as a full-width large button with 16 dp vertical padding. The label is
 * resolved from a string resource id, and the optional drawable id, null by default, is passed
 * through as the icon.
 */
package addinguser

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.ButtonSize
import app.button.textButtonWithBadge

@Composable
fun EnterButton(
    @StringRes label: Int,
    @DrawableRes icon: Int? = null,
    enabled: Boolean,
    onClicked: () -> Unit
) {
    textButtonWithBadge(
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        text = stringResource(id = label),
        contentPadding = PaddingValues(vertical = 16.dp),
        onClick = onClicked,
        icon = icon,
        size = ButtonSize.LARGE,
    )
}
