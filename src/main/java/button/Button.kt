package button

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.button.ButtonIconSettings
import app.button.TextButton

/**
 * The design system's text button (app.button.TextButton) with an optional icon, under the name and
 * package the projects map's project card calls.
 */
@Composable
fun Button(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes drawable: Int? = null,
    size: ButtonSize = ButtonSize.MEDIUM,
    style: ButtonStyle = ButtonStyle.PRIMARY,
    action: () -> Unit,
) = TextButton(
    text = text,
    modifier = modifier,
    size = size,
    style = style,
    iconSettings = drawable?.let { ButtonIconSettings(it, null) },
    onClick = action,
)
