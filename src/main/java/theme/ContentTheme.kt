package theme

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

/** The app's theme ([AppTheme]) around content drawn in the given content colour (a sheet's). */
@Composable
fun appTheme(contentColor: Color, content: @Composable () -> Unit) =
    AppTheme { CompositionLocalProvider(LocalContentColor provides contentColor, content = content) }
