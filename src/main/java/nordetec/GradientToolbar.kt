/*
 * Draws the app top bar over a vertical gradient that fades from the theme background at 75%
 * opacity to transparent, so content beneath stays partly visible. The bar itself is transparent
 * and uses the onBackground colour for its title and icons.
 */
package nordetec

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import ui.theme2.AppTheme
import app.toolbar.AppTopBar

@Composable
fun GradientToolbar(
    modifier: Modifier,
    title: String?,
    subtitle: String?,
    onBackClick: () -> Unit
) {
    val colors = AppTheme.colors

    val gradient = Brush.verticalGradient(
        colors = listOf(
            colors.background.copy(alpha = 0.75f),
            Color.Transparent
        )
    )

    AppTopBar(
        modifier = Modifier
            .background(gradient)
            .then(modifier),
        title = title,
        style = AppTheme.typography.title.copy(color = colors.onBackground),
        subtitle = subtitle,
        navigationIcon = 2131231302,
        onBackClick = onBackClick,
        backgroundColor = Color.Transparent,
        contentColor = colors.onBackground
    )
}
