package uikit.snackbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.beldevia.strana_android.R
import ui.theme2.AppTheme

/** A message bar of at least [dimens] high, with the info icon before the text when [showIcon]. */
@Composable
fun AppSnackbar(label: String, modifier: Modifier = Modifier, dimens: Dp, showIcon: Boolean) {
    Row(
        modifier = modifier
            .heightIn(min = dimens)
            .background(AppTheme.colors.backgroundDark, AppTheme.shapes.medium)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (showIcon) {
            Icon(painterResource(R.drawable.ic_info), contentDescription = null, modifier = Modifier.size(24.dp), tint = AppTheme.colors.onPrimary)
        }
        Text(text = label, color = AppTheme.colors.onPrimary, style = AppTheme.typography.body)
    }
}
