/*
 * Adapts ImageRadioButton for registration choices by supplying a small round icon loaded from a
 * URL with Coil.
 */
package registration.ui.composition

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import ui.theme2.AppTheme
import uikit.composition.ImageRadioButton

@Composable
internal fun RadioButton(
    text: String,
    iconUrl: String?,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit
) {
    ImageRadioButton(
        text = text,
        smallImage = {
            RadioButtonIcon(iconUrl)
        },
        onClick = onClick,
        selected = selected,
        enabled = enabled,
    )
}

@Composable
private fun RadioButtonIcon(iconUrl: String?) {
    AsyncImage(
        model = iconUrl,
        contentDescription = null,
        modifier = Modifier
            .size(48.dp)
            .background(
                color = AppTheme.colors.iconBackground,
                shape = CircleShape,
            )
            .padding(12.dp),
        colorFilter = ColorFilter.tint(AppTheme.colors.iconTint),
    )
}
