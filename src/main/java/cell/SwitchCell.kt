/*
 * Shows a title with a Material switch at the end, placed by CommonCell. The switch only displays
 * the checked value passed in, so the caller must feed changes from onCheckedChange back into
 * checked.
 */
package cell

import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import ui.theme2.AppTheme

@Composable
fun SwitchCell(
    title: String,
    checked: Boolean,
    enabled: Boolean,
    onCheckedChange: (Boolean) -> Unit = {},
) {
    // Track alphas of 1f keep the theme colours opaque. The thumb is onPrimary either way, so only
    // the track colour marks the state.
    CommonCell(
        TitleField = { Text(title, color = AppTheme.colors.textPrimary, style = AppTheme.typography.labelMedium) },
        trailing = {
             Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = AppTheme.colors.onPrimary,
                    checkedTrackColor = AppTheme.colors.primary,
                    checkedTrackAlpha = 1f,
                    uncheckedThumbColor = AppTheme.colors.onPrimary,
                    uncheckedTrackColor = AppTheme.colors.outline,
                    uncheckedTrackAlpha = 1f,
                ),
                enabled = enabled,
            )
        },
    )

}
