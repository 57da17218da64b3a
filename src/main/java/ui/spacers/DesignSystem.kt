package ui.spacers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

// The design system's widgets (uikit.composition, app.button) under the package these screens import.

@Composable
fun HeightSpacer(height: Dp) = uikit.composition.HeightSpacer(height)

@Composable
fun WidthSpacer(width: Dp) = uikit.composition.WidthSpacer(width)
