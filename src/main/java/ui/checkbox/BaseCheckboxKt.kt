/*
 * Renders a checkbox row with a title, an optional subtitle and an optional image loaded from the
 * description string. BaseCheckbox gets its alpha and side padding from CheckboxLayout and builds
 * one checkbox lambda. It places that lambda before or after a weighted text column, depending on
 * gravity. The same alpha goes to the box and to each text helper, so the whole row dims together
 * when disabled.
 */
package ui.checkbox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import ui.theme2.AppTheme

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BaseCheckbox(
    modifier: Modifier,
    title: String,
    subtitle: String? = null,
    description: String? = null,
    gravity: RowAlignment = RowAlignment.START,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    enabled: Boolean = true,
    checked: Boolean = false,
    onCheckedChange: () -> Unit = {}
) {
    val alpha = CheckboxLayout.alphaFor(enabled)
    val checkboxPadding = CheckboxLayout.paddingFor(gravity)

    val checkboxColors = CheckboxDefaults.colors(
        checkedColor = AppTheme.colors.accent,
        uncheckedColor = AppTheme.colors.stroke,
        checkmarkColor = AppTheme.colors.onAccent,
        disabledColor = AppTheme.colors.stroke
    )

    // Built once as a lambda so both gravity branches share the same setup; the modifier is passed
    // in because align only exists inside RowScope.
    val checkbox: @Composable (Modifier) -> Unit = { compositionModifier ->
        // Drops the minimum touch target so the checkbox keeps its own size
        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
            Checkbox(
                checked = checked,
                onCheckedChange = { _ -> onCheckedChange() },
                modifier = compositionModifier.padding(checkboxPadding),
                enabled = enabled,
                colors = checkboxColors
            )
        }
    }

    Row(
        modifier = modifier,
    ) {
        // With enabled=false, alpha is 0.4, so the box dims to the same level as the title and
        // subtitle.
        val checkboxModifier = Modifier.align(verticalAlignment).alpha(alpha)

        // RowAlignment has only START and END, since paddingFor's when has no else; exactly one of
        // these two branches runs, so the box is drawn once.
        if (gravity == RowAlignment.START) {
            checkbox(checkboxModifier)
        }

        // weight(1f) gives the text all leftover width, which pushes an END checkbox to the far
        // edge and lets long text wrap instead of squeezing the box.
        CheckboxContent(
            title = title,
            subtitle = subtitle,
            description = description,
            alpha = alpha,
            modifier = Modifier.weight(1f)
        )

        if (gravity == RowAlignment.END) {
            checkbox(checkboxModifier)
        }
    }
}

@Composable
private fun CheckboxContent(
    title: String,
    subtitle: String?,
    description: String?,
    alpha: Float,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        CheckboxTitle(title, alpha)
        CheckboxSubtitle(subtitle, alpha)
        // The description string is used as the image model, not as text; when it is null, both
        // the image and its 10dp top gap are skipped.
        description?.let {
            AsyncImage(
                model = it,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().padding(top = 10.dp)
            )
        }
    }
}

@Composable
private fun CheckboxSubtitle(
    subtitle: String?,
    alpha: Float
) {
    // Returning early avoids an empty Text and its 4dp gap.
    if (subtitle == null) return

    Text(
        text = subtitle,
        modifier = Modifier.padding(top = 4.dp).alpha(alpha),
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.caption
    )
}

@Composable
private fun CheckboxTitle(title: String, alpha: Float) {
    Text(
        text = title,
        modifier = Modifier.alpha(alpha),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.body
    )
}
