/*
 * Renders a single-line, theme-styled search input that reads and writes a
 * MutableState<TextFieldValue> owned by the caller. SearchField hosts a BasicTextField and passes
 * its decoration to DecorationBox, which lays out a search icon, the editable text with a
 * placeholder, and a clear button. The placeholder and the clear button are mutually exclusive,
 * since both depend on whether the state equals an empty TextFieldValue. Pressing clear writes
 * that empty value back, so the two swap on the next recomposition.
 */
package uikit.composition

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import ui.theme2.AppTheme
import app.uikit.ComposeTextContainer
import uikit.R

/**
 * The state is both the source and the sink of the text: every edit is written straight into it,
 * and writes made elsewhere appear on recomposition.
 */
@Composable
fun SearchField(
    state: MutableState<TextFieldValue>,
    modifier: Modifier = Modifier,
    placeholder: ComposeTextContainer = ComposeTextContainer.ResContainer(R.string.search_hint)
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterStart
    ) {
        BasicTextField(
            modifier = Modifier
                .background(
                    color = AppTheme.colors.fieldBackground,
                    shape = RoundedCornerShape(4.dp)
                )
                .fillMaxWidth(),
            value = state.value,
            onValueChange = { searchString ->
                state.value = searchString
            },
            textStyle = AppTheme.typography.body
                .copy(color = AppTheme.colors.textPrimary),
            singleLine = true,
            cursorBrush = SolidColor(AppTheme.colors.cursorColor),
            decorationBox = { innerTextField ->
                DecorationBox(
                    state = state,
                    placeholder = placeholder,
                    innerTextField = innerTextField
                )
            }
        )
    }
}

/**
 * BasicTextField requires innerTextField to be called exactly once, and here it is called inside
 * the padded inner Box.
 */
@Composable
private fun DecorationBox(
    state: MutableState<TextFieldValue>,
    placeholder: ComposeTextContainer,
    innerTextField: @Composable () -> Unit,
) {
    Row(
        modifier = Modifier
            .padding(12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Applies the theme icon tint to the leading search icon only.
        CompositionLocalProvider(
            LocalContentColor provides AppTheme.colors.iconTint
        ) {
            Icon(
                imageVector = Icons.Filled.Search,
                contentDescription = null
            )
        }

        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.CenterStart
        ) {
            // The 28dp end padding fits the 20dp clear button at the outer box's end plus an 8dp
            // gap (28 - 20 = 8), so long text stops before it.
            Box(
                modifier = Modifier
                    .padding(
                        start = 8.dp,
                        end = 28.dp
                    ),
                contentAlignment = Alignment.CenterStart
            ) {
                innerTextField()

                // Data equality compares text, selection and composition, so the placeholder
                // appears only when all three match the default empty TextFieldValue.
                if (state.value == TextFieldValue("")) {
                    Text(
                        text = placeholder.getTextValue(),
                        color = AppTheme.colors.textHint,
                        style = AppTheme.typography.body
                    )
                }
            }

            // This is the exact negation of the placeholder test, so only one of the placeholder
            // and the clear button is shown at a time.
            if (state.value != TextFieldValue("")) {
                Box(
                    modifier = Modifier
                        .size(20.dp)
                        .align(Alignment.CenterEnd)
                ) {
                    CompositionLocalProvider(
                        LocalContentColor provides AppTheme.colors.iconTint
                    ) {
                        ClickIcon(state = state)
                    }
                }
            }
        }
    }
}

// Clear button without the minimum touch target padding
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ClickIcon(state: MutableState<TextFieldValue>) {
    // Turning enforcement off stops IconButton from growing to the 48dp minimum touch target, so
    // it fits inside the 20dp box.
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentEnforcement provides false
    ) {
        // Replacing the whole value also resets the selection to the start, which triggers the
        // placeholder branch.
        IconButton(
            onClick = {
                state.value = TextFieldValue("")
            }
        ) {
            Icon(
                imageVector = Icons.Outlined.Clear,
                contentDescription = null
            )
        }
    }
}
