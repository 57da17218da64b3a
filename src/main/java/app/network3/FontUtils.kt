/*
 * Returns the theme's amount style when new fonts are enabled, else the receiver unchanged.
 */
package app.network3

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import ui.theme2.AppTheme
import ui.theme2.isNewFontsEnabled

@Composable
fun TextStyle.shrinkDebt(): TextStyle =
    if (isNewFontsEnabled()) AppTheme.typography.amount else this
