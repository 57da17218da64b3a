/*
 * Shows text clipped to maxLines and, once text layout reports that it overflows, adds a tappable
 * show more/show less row whose arrow icon rotates with an animation. The expanded and overflow
 * flags are saved state owned by CollapsableText. The private button composables only receive the
 * label, size and current angle, and report clicks back through onClick. Both flags change only
 * inside CollapsableText: one in the layout callback, the other in the click handler.
 */
package uikit.composition

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.button.ButtonSize
import app.uikit.AppIcons
import app.uikit.FilterStrings
import ui.theme2.AppTheme

@Composable
fun CollapsableText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = AppTheme.typography.bodyMedium,
    color: Color = AppTheme.colors.text,
    size: ButtonSize = ButtonSize.MEDIUM,
    initiallyExpanded: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    onExpandedChange: (Boolean) -> Unit = {},
) {
    // rememberSaveable keeps this flag across configuration changes, and initiallyExpanded is read
    // only when the state is first created, so later changes to that argument do not reset it.
    var isExpanded by rememberSaveable { mutableStateOf(initiallyExpanded) }
    // Starts false, so the button stays hidden until the first text layout reports overflow.
    var isOverflowing by rememberSaveable { mutableStateOf(false) }
    // The arrow sits at 180 degrees while collapsed and 0 while expanded, and animateFloatAsState
    // eases between the two on each toggle.
    val rotation by animateFloatAsState(targetValue = if (isExpanded) 0f else 180f)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // When expanded, the line limit is lifted, so hasVisualOverflow turns false and the
        // lineCount check keeps the button visible. For example, with maxLines = 3 and text that
        // lays out in 5 lines, 5 > 3 keeps the show less button. With the default Int.MAX_VALUE,
        // the line count can never exceed the limit, so only visual overflow can reveal the
        // button.
        Text(
            text = text,
            color = color,
            style = style,
            maxLines = if (isExpanded) Int.MAX_VALUE else maxLines,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.animateContentSize(),
            onTextLayout = { result ->
                // Если текст выходит за пределы maxLines, то показываем кнопку
                isOverflowing = result.hasVisualOverflow || result.lineCount > maxLines
            }
        )
        if (isOverflowing) {
            // The click flips isExpanded first, so onExpandedChange receives the new value.
            AnimatedExpandButton(
                text = stringResource(
                    if (isExpanded) FilterStrings.showLess else FilterStrings.showMore
                ),
                size = size,
                rotation = rotation,
                onClick = {
                    isExpanded = !isExpanded
                    onExpandedChange(isExpanded)
                }
            )
        }
    }
}

/**
 * Wraps the label and arrow in a clickable Row with a ripple. It provides the accent color as
 * LocalContentColor, which the Icon uses as its default tint.
 */
@Composable
private fun AnimatedExpandButton(
    text: String,
    size: ButtonSize,
    rotation: Float,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(),
            onClick = onClick
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CompositionLocalProvider(LocalContentColor provides AppTheme.colors.accent) {
            expandButtonContent(
                text = text,
                size = size,
                rotation = rotation
            )
        }
    }
}

/**
 * Emits a Text and an Icon without a container of their own, so they lay out side by side in the
 * caller's Row. The label takes the size's textStyle, and the icon is rotated by the given angle.
 * Its null contentDescription keeps accessibility services from announcing it.
 */
@Composable
private fun expandButtonContent(
    text: String,
    size: ButtonSize,
    rotation: Float
) {
    Text(
        text = text,
        style = size.textStyle
    )

    Icon(
        painter = painterResource(AppIcons.expandArrow),
        contentDescription = null,
        modifier = Modifier.rotate(rotation),
    )
}
