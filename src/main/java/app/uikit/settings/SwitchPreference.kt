/*
 * Builds a settings row with a trailing themed switch. State is hoisted: the caller owns checked
 * and must pass the new value back in for the switch to move.
 */
package app.uikit.settings

import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import app.uikit.ComposeIconContainer
import ui.theme2.AppTheme

@Composable
fun SwitchPreference(
    title: String,
    summary: String? = null,
    icon: ComposeIconContainer? = null,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // Tapping anywhere on the row reports the inverted value, the same as the switch itself would.
    // For example, checked true yields false.
    Preference(
        title = title,
        summary = summary,
        icon = icon,
        widget = { SwitchPreferenceSwitch(checked, onCheckedChange) },
        onClick = { onCheckedChange(!checked) }
    )
}

@Composable
private fun SwitchPreferenceSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // Track alphas are forced to 1 so the theme's track colours show at full opacity instead of
    // Material's default dimming.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        colors = SwitchDefaults.colors(
            checkedThumbColor = AppTheme.colors.switchCheckedThumb,
            checkedTrackColor = AppTheme.colors.switchCheckedTrack,
            checkedTrackAlpha = 1f,
            uncheckedThumbColor = AppTheme.colors.switchUncheckedThumb,
            uncheckedTrackColor = AppTheme.colors.switchUncheckedTrack,
            uncheckedTrackAlpha = 1f
        )
    )
}
