package buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The design system's button (app.button.Button) under the name and parameters the intercom cell calls. */
@Suppress("LongParameterList", "FunctionNaming")
@Composable
fun Button(
    modifier: Modifier = Modifier,
    icon: Int? = null,
    size: ButtonSize = ButtonSize.MEDIUM,
    style: ButtonStyle = ButtonStyle.PRIMARY,
    onClick: () -> Unit,
    enabled: Boolean = true,
    innerPadding: PaddingValues = PaddingValues(),
    content: @Composable RowScope.() -> Unit,
) = app.button.Button(
    modifier = modifier, paddingValues = innerPadding, iconRes = icon, size = size, style = style,
    isEnabled = enabled, doOnClick = onClick, content = content,
)

/** A design-system button with an icon before its text. */
@Suppress("FunctionNaming")
@Composable
fun ButtonWithIcon(text: String, icon: Int, size: ButtonSize, onClick: () -> Unit) =
    app.button.Button(paddingValues = PaddingValues(), iconRes = icon, size = size, doOnClick = onClick) {
        Text(text = text)
    }
