package app.complexfilter2

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import ui.theme2.AppTheme

/** The line between the complex filter's categories (and their shimmer's), in no file. */
@Composable
internal fun ComplexFilterDivider() {
    Divider(modifier = Modifier.padding(start = 60.dp), color = AppTheme.colors.divider)
}
