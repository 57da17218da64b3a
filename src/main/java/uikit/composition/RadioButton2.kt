/*
 * Draws two kinds of full-width radio rows, one led by the radio and one led by a 48 dp image. In
 * both, the whole row is the click target, and the radio circle only shows the selected state. The
 * rows share two private helpers: radioButtonCore for the themed radio and enabledAlpha for
 * dimming. A disabled row is drawn at 30% opacity and ignores taps.
 */
package uikit.composition

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import ui.theme2.AppTheme

/**
 * Lays out the radio first, then the title column, then optional tertiary text at the trailing
 * edge. The caller must update selected inside onClick.
 */
@Composable
fun TextRadioButton(
    text: String,
    secondaryText: String?=null,
    tertiaryText: String?=null,
    onClick: ()->Unit = { /*NO OP*/ },
    selected:Boolean,
    enabled:Boolean,
) {
    // Alpha and clickable sit on the Row, so the dimming and the tap area cover the radio and all
    // text together.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(enabledAlpha(enabled))
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 2.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // With one line of text the radio is centred against it. With a secondary line the radio
        // aligns to the top, next to the title rather than between the two lines.
        val align = if(secondaryText==null)Alignment.CenterVertically else Alignment.Top
        radioButtonCore(
            modifier = Modifier.align(align),
            selected = selected,
            enabled = enabled,
        )

        // weight(1f) makes the column take all leftover width, which pushes the tertiary text to
        // the row's end.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start= 14.dp)
                .align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = text,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body,
            )
            secondaryText?.let {
                Text(
                    text = it,
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.caption,
                    modifier = Modifier.padding(top = 4.dp),
                )
            }
        }

        // Drawn only when non-null. Without it the column keeps the full remaining width.
        tertiaryText?.let {
            Text(
                text = it,
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body,
                modifier = Modifier
                    .padding(start= 14.dp)
                    .align(Alignment.CenterVertically),

                )
        }
    }
}

/**
 * Mirrors TextRadioButton, but the image leads and the radio trails at the end of the row.
 */
@Composable
fun ImageRadioButton(
    text: String,
    secondaryText: String?=null,
    smallImage: @Composable () -> Unit,
    onClick: ()->Unit = { /*NO OP*/ },
    selected:Boolean,
    enabled:Boolean,


) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(enabledAlpha(enabled))
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 2.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // smallImage is placed in a fixed 48 dp square at top-start, so rows stay the same height
        // whatever the image content is.
        Box(
            modifier = Modifier.size(48.dp),
            contentAlignment = Alignment.TopStart
        ) {
            smallImage()
        }

        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 14.dp)
                .align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = text,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body,
            )
            secondaryText?.let {
                Text(
                    text = it,
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.caption,
                    modifier = Modifier.padding(top = 4.dp),
                )
            }
        }


        // Always centred vertically, whether or not secondary text is present.
        radioButtonCore(
            modifier = Modifier.align(Alignment.CenterVertically),
            selected = selected,
            enabled = enabled,
        )

    }
}

@Composable
private fun radioButtonCore(modifier: Modifier, selected: Boolean,enabled: Boolean){
    RadioButton(
        selected = selected,
        enabled = enabled,
        colors = RadioButtonDefaults.colors(
            selectedColor = AppTheme.colors.primary,
            unselectedColor = AppTheme.colors.unselectedControl,
        ),
        modifier = modifier,
        onClick = null,
    )
}

/**
 * Returns 1f when enabled and 0.3f when disabled; the value is applied to the entire row.
 */
private fun enabledAlpha(enabled:Boolean):Float = if(enabled) 1f else 0.3f
