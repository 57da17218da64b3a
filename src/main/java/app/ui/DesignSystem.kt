package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

// The design system's spacers (uikit.composition) under the package these widgets import.

@Composable
fun WidthSpacer(width: Dp) = uikit.composition.WidthSpacer(width)
