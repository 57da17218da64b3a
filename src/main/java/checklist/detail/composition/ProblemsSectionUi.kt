package checklist.detail.composition

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checklist.detail.R
import app.checklist.model.ProblemItem
import app.html.VerticalSpacer
import Bz.AccentText
import Bz.TextFormatter
import app.ui.checkbox.ProblemCheckbox
import app.ui.textarea.InputField
import theme.AppTheme

internal fun LazyListScope.ProblemsSection(
    problems: List<ProblemItem>,
    customChecked: Boolean,
    customComment: String,
    modifier: Modifier,
    onToggleProblem: (String, Boolean) -> Unit,
    onToggleCustom: (Boolean) -> Unit,
    onUpdateCustomText: (String) -> Unit
) {
    // Items appear in the order they are added here: header, the listed problems, the custom
    // option with its input, then the spacer.
    problemsSectionHeader(R.string.problems_header, modifier)

    // Keys must be unique, because a lazy list throws on duplicate keys. Keying by id keeps each
    // row's state attached to its problem when the list changes.
    items(
        items = problems,
        key = { problem -> problem.id }
    ) { problem ->
        val isChecked = problem.isChecked
        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center
        ) {
            // The callback receives the requested new state, not the current one.
            ProblemCheckbox(
                text = problem.title,
                isSelected = isChecked,
                onClick = { onToggleProblem(problem.id, !isChecked) }
            )
        }
    }

    // The custom option always follows the listed problems, whatever their count, including zero.
    customProblemOption(
        customChecked = customChecked,
        customComment = customComment,
        modifier = modifier,
        onToggleCustom = onToggleCustom,
        onUpdateCustomText = onUpdateCustomText
    )

    item { VerticalSpacer(32.dp) }
}

private fun LazyListScope.customProblemOption(
    customChecked: Boolean,
    customComment: String,
    modifier: Modifier,
    onToggleCustom: (Boolean) -> Unit,
    onUpdateCustomText: (String) -> Unit
) {
    item {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center
        ) {
            ProblemCheckbox(
                text = stringResource(R.string.custom_problem),
                isSelected = customChecked,
                onClick = { onToggleCustom(!customChecked) }
            )
        }
    }
    // The input is its own item so it can expand and collapse without rebuilding the checkbox row.
    // The item stays in the list while hidden.
    item {
        AnimatedVisibility(
            visible = customChecked,
            enter = expandVertically() + fadeIn(),
            exit = shrinkVertically() + fadeOut()
        ) {
            InputField(
                value = customComment,
                placeholder = stringResource(R.string.custom_comment_hint),
                isError = true,
                labelLine = stringResource(R.string.custom_comment_label),
                isMandatory = true,
                onValueChange = onUpdateCustomText,
                modifier = modifier.padding(top = 12.dp)
            )
        }
    }
}

private fun LazyListScope.problemsSectionHeader(
    titleRes: Int,
    modifier: Modifier
) {
    // Link clicks in the header text are ignored.
    item {
        val annotated =
            TextFormatter.tintTextWithLinks(
                text = stringResource(titleRes),
                color = AppTheme.colors.primary,
                onLinkClick = {},
                AccentText.AccentTextBuilder("*")
            )
        Text(
            text = annotated,
            color = AppTheme.colors.secondary,
            style = AppTheme.typography.body,
            modifier = modifier.padding(bottom = 12.dp)
        )
    }
}
