package uikit.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

// The design system's widgets (uikit.composition, app.button) under the package these screens import.

val appShapes: ui.theme2.ThemeShapes get() = ui.theme2.ThemeShapes
