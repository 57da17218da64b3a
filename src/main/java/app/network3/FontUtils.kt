package app.network3

import androidx.compose.runtime.Composable
import f1.a0_2
import ui.theme2.AppTheme
import ui.theme2.isNewFontsEnabled

/**
 * Returns the theme typography when new fonts are on, otherwise this style unchanged.
 */
@Composable
fun a0_2.shrinkDebt(): a0_2 =
    if (isNewFontsEnabled()) AppTheme.typography.toTextStyle() else this
