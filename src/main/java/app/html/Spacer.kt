package app.html

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/** A vertical gap of this height (the design system's VerticalSpacer). */
@Composable
fun Dp.spacer() = VerticalSpacer(this)
