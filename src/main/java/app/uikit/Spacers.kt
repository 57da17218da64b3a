package app.uikit

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

// The design system's spacers (uikit.composition) under the package these screens import.

@Composable
fun HeightSpacer(height: Dp) = uikit.composition.HeightSpacer(height)
