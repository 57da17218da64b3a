/*
 * Adds the problem-selection block to a lazy list in a fixed order: a header, one checkbox row per
 * ProblemItem, a custom-problem checkbox, its comment field, and a 32dp trailing spacer. No state
 * is held here: the caller owns problems, customChecked and customComment, and each control
 * reports the requested new value through a callback. The screen changes only after the caller
 * passes back updated values.
 */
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
import app.network3.StyledText
import app.network3.TextFormatter
import ui.checkbox.BaseCheckbox
import app.topup.InputField
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.text.AnnotatedString
import theme.AppTheme

/**
 * The one modifier is applied to the header and to the outer Box of every row, so horizontal
 * insets set by the caller stay aligned across the block.
 */
internal fun LazyListScope.ProblemsSection(
    problems: List<ProblemItem>,
    customChecked: Boolean,
    customComment: String,
    modifier: Modifier,
    onToggleProblem: (String, Boolean) -> Unit,
    onToggleCustom: (Boolean) -> Unit,
    onUpdateCustomText: (String) -> Unit
) {
    problemsSectionHeader(R.string.problems_header, modifier)

    // Rows are keyed by problem.id, so Compose keeps each row's identity when the list changes;
    // LazyList throws if two problems share an id.
    items(
        items = problems,
        key = { problem -> problem.id }
    ) { problem ->
        val isChecked = problem.isChecked
        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center
        ) {
            // The click sends the id with the negation of the captured value, so an unchecked row
            // reports (id, true).
            BaseCheckbox(
                modifier = Modifier,
                title = problem.title,
                checked = isChecked,
                onCheckedChange = { onToggleProblem(problem.id, !isChecked) }
            )
        }
    }

    customProblemOption(
        customChecked = customChecked,
        customComment = customComment,
        modifier = modifier,
        onToggleCustom = onToggleCustom,
        onUpdateCustomText = onUpdateCustomText
    )

    item { VerticalSpacer(32.dp) }
}

/**
 * The comment field sits in its own item that stays in the list even when customChecked is false;
 * only its contents animate in and out.
 */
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
            BaseCheckbox(
                modifier = Modifier,
                title = stringResource(R.string.custom_problem),
                checked = customChecked,
                onCheckedChange = { onToggleCustom(!customChecked) }
            )
        }
    }
    item {
        AnimatedVisibility(
            visible = customChecked,
            enter = expandVertically() + fadeIn(),
            exit = shrinkVertically() + fadeOut()
        ) {
            // The 12dp top padding is added after the caller's modifier and separates the field
            // from the checkbox above it.
            Box(modifier = modifier.padding(top = 12.dp)) {
                // Empty PaddingValues leaves spacing to the surrounding Box, and each edit is
                // forwarded unchanged to onUpdateCustomText.
                InputField(
                    value = customComment,
                    hint = stringResource(R.string.custom_comment_hint),
                    paddingValues = PaddingValues(),
                    label = AnnotatedString(stringResource(R.string.custom_comment_label)),
                    onInputChange = onUpdateCustomText
                )
            }
        }
    }
}

private fun LazyListScope.problemsSectionHeader(
    titleRes: Int,
    modifier: Modifier
) {
    item {
        // The title is passed to TextFormatter.tintText together with an AccentText("*") fragment
        // and the primary colour, while the Text's own colour for the rest is secondary.
        val annotated = with(TextFormatter) {
            stringResource(titleRes).tintText(
                color = AppTheme.colors.primary,
                fragment = arrayOf<StyledText>(StyledText.AccentText("*"))
            )
        }
        Text(
            text = annotated,
            color = AppTheme.colors.secondary,
            style = AppTheme.typography.body,
            modifier = modifier.padding(bottom = 12.dp)
        )
    }
}
