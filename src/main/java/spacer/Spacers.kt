package spacer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

// The design system's spacers and shimmer (uikit.composition) under the package these screens import.

@Composable
fun HeightSpacer(height: Dp) = uikit.composition.HeightSpacer(height)

@Composable
fun WidthSpacer(width: Dp) = uikit.composition.WidthSpacer(width)

@Composable
fun VerticalSpacer(height: Dp) = uikit.composition.VerticalSpacer(height)

@Composable
fun HorizontalSpacer(width: Dp) = uikit.composition.HorizontalSpacer(width)
