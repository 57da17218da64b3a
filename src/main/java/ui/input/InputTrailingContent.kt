/*
 * Draws trailing indicators for an input: an error icon, a clickable clear icon and a checked
 * icon, each a themed AppIcons drawable with 8dp start and 14dp vertical padding.
 */
package ui.input

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.uikit.AppIcons
import ui.theme2.AppTheme

@Composable
fun TrailingErrorIcon() {
    val paddingVertical = 14.dp
    Icon(
        painterResource(AppIcons.error),
        null,
        modifier = Modifier.padding(start = 8.dp, top = paddingVertical, bottom = paddingVertical),
        tint = AppTheme.getColors().iconError()
    )
}

/**
 * Padding comes before clickable in the modifier chain, so the touch and ripple area is the icon
 * itself, not its padding.
 */
@Composable
fun TrailingClearButton(onClick: () -> Unit) {
    val paddingVertical = 14.dp
    Icon(
        painterResource(AppIcons.clear),
        null,
        modifier = Modifier
            .padding(start = 8.dp, top = paddingVertical, bottom = paddingVertical)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication=ripple(),
                onClick = onClick
            ),
        tint = AppTheme.getColors().iconClear()
    )
}

@Composable
fun TrailingCheckedIcon() {
    val paddingVertical = 14.dp
    Icon(
        painterResource(AppIcons.checked),
        null,
        modifier = Modifier.padding(start = 8.dp, end = 0.dp, top = paddingVertical, bottom = paddingVertical),
        tint = AppTheme.getColors().iconChecked()
    )
}
