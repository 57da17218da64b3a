/*
 * Renders a checklist screen as a scrolling column of category cards, each with a success and a
 * remark button, and a lock notice while the block is blocked. checklistContent passes the block's
 * categories, blocked flag, available date and time zone to checklistBlocks. That function emits
 * lockWidget and one showCategory card per category, and each card calls actionButtons to draw two
 * actionButton instances. Taps only report the category id through callbacks, so the highlighted
 * button changes only when a block with updated fill states is passed back in. finishButton is
 * separate: it stacks an animated summaryCheckbox above the finish button.
 */
package app.checklist.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.events.gmtZone
import app.html.ClickableCard
import app.html.VerticalSpacer
import buttons.ActionButton
import app.button.ButtonIconSettings
import app.button.TextButton
import buttons.ButtonSize
import buttons.ButtonStyle
import checklist.presentation.toDisplayResult
import com.beldevia.data.model.domain.checklist.ChecklistBlock
import com.beldevia.data.model.domain.checklist.ChecklistCategory
import ui.checkbox.BaseCheckbox
import app.network3.FormatUtils
import premium.IconSource
import premium.Paddings
import resources.Dimens
import resources.Icons
import resources.Strings
import stack.BottomStack
import theme.AppTheme
import java.util.Date

/**
 * Entry point for the scrolling body: onPositiveClick is wired to each card's success button and
 * onNegativeClick to its remark button, both receiving the tapped category's id.
 */
@Composable
internal fun checklistContent(
    block: ChecklistBlock,
    padding: PaddingValues,
    onPositiveClick: (String) -> Unit,
    onNegativeClick: (String) -> Unit,
) {
    // The outer padding is applied before verticalScroll, so the caller's insets stay fixed; the
    // inner padding comes after it, so it scrolls with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .verticalScroll(rememberScrollState())
            .padding(
                horizontal = dimensionResource(Paddings.screenHorizontal),
                vertical = 20.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        checklistBlocks(
            list = block.items,
            blocked = block.blocked,
            date = block.availableDate,
            timeZone = block.timeZone,
            onSuccess = onPositiveClick,
            onRemark = onNegativeClick,
        )
    }
}

@Composable
private fun showCategory(
    category: ChecklistCategory,
    blocked: Boolean,
    onSuccess: (String) -> Unit,
    onRemark: (String) -> Unit,
) {
    // The card's own onClick does nothing; only the two buttons inside it react to taps.
    ClickableCard(
        shape = AppTheme.shapes.medium,
        elevation = 4.dp,
        onClick = {},
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = category.title,
                    style = AppTheme.typography.titleMedium,
                    color = AppTheme.colors.onSurface,
                )

                VerticalSpacer(4.dp)

                Text(
                    text = category.message,
                    style = AppTheme.typography.bodyMedium,
                    color = AppTheme.colors.onSurface,
                )

                VerticalSpacer(14.dp)

                // The block-level blocked flag reaches this row, so locking a block disables every
                // category's buttons at once.
                actionButtons(
                    category = category,
                    blocked = blocked,
                    onSuccess = onSuccess,
                    onRemark = onRemark,
                )
            }
        },
    )
}

/**
 * Bottom area with a confirmation checkbox and the finish button. The button is enabled only when
 * checked is true and loading is false; for example, checked=true with loading=true shows a
 * disabled button with its loading indicator.
 */
@Composable
internal fun finishButton(
    loading: Boolean,
    checked: Boolean,
    visible: Boolean,
    result: ChecklistBlock.Result,
    onUserChecked: (Boolean) -> Unit,
    onClick: () -> Unit,
) {
    BottomStack(
        modifier = Modifier.padding(
            horizontal = dimensionResource(Dimens.horizontalPadding),
        ),
    ) {
        // visible only animates the checkbox in and out; the finish button is drawn either way, so
        // while the checkbox is hidden the button stays usable whenever the caller's checked flag
        // is true.
        AnimatedVisibility(
            visible = visible,
            content = {
                summaryCheckbox(checked, result, onUserChecked)
            },
        )
        ActionButton(
            text = stringResource(Strings.finishButton),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 4.dp),
            size = ButtonSize.LARGE,
            enabled = checked && !loading,
            isLoading = loading,
            onClick = onClick,
        )
    }
}

/**
 * Shows a lock icon followed by the lockedUntil text, with date formatted in the zone derived from
 * the timeZone string through gmtZone().
 */
@Composable
private fun lockWidget(
    date: Date,
    timeZone: String,
) {
    Row(
        modifier = Modifier.padding(
            bottom = 20.dp,
        ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description, so accessibility services read only the text next
        // to it.
        Image(
            painter = painterResource(Icons.lock),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
        )
        Text(
            text = stringResource(
                Strings.lockedUntil,
                with(FormatUtils) { date.formatDateTime(timeZone.gmtZone()) }
            ),
            color = AppTheme.colors.onSurfaceVariant,
            style = AppTheme.typography.bodySmall,
        )
    }
}

@Composable
private fun summaryCheckbox(
    checked: Boolean,
    result: ChecklistBlock.Result,
    onCheckedChange: (Boolean) -> Unit,
) {
    // Builds the heading from the summaryTitle string plus a primary-coloured " *" raised by a
    // baseline shift of 0.1 of the font size.
    val text = buildAnnotatedString {
        append(stringResource(Strings.summaryTitle))
        withStyle(
            SpanStyle(
                color = AppTheme.colors.primary,
                baselineShift = BaselineShift(0.1f),
            )
        ) {
            append(" *")
        }
    }
    Column(
        modifier = Modifier.padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = text,
            color = AppTheme.colors.onSurface,
            style = AppTheme.typography.labelLarge,
        )
        VerticalSpacer(8.dp)
        // The checkbox is controlled: its label comes from the block result, and a tap reports the
        // negation of the passed checked value, so nothing toggles unless the caller stores the
        // new value and recomposes.
        BaseCheckbox(
            modifier = Modifier,
            title = result.toDisplayResult().text(),
            checked = checked,
            onCheckedChange = { onCheckedChange(!checked) },
        )
    }
}

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
private fun actionButton(
    success: Boolean,
    blocked: Boolean,
    state: ChecklistCategory.FillState,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // The button matching the category's current fill state is highlighted with an icon
    val (icon, preset) = when {
        // Worked case: with state REMARK, the success button falls to the else branch (SECONDARY,
        // no icon) and the remark button takes this path's sibling (PRIMARY with the remark icon);
        // with any state matching neither branch, success is SECONDARY and remark TERTIARY, both
        // without icons.
        success && state == ChecklistCategory.FillState.SUCCESS -> {
            IconSource.success to ButtonStyle.PRIMARY
        }

        !success && state == ChecklistCategory.FillState.REMARK -> {
            IconSource.remark to ButtonStyle.PRIMARY
        }

        else -> null to if (success) {
            ButtonStyle.SECONDARY
        } else {
            ButtonStyle.TERTIARY
        }
    }
    val text = if (success) {
        stringResource(Strings.actionSuccess)
    } else {
        stringResource(Strings.actionRemark)
    }
    // Turning off minimum interactive size enforcement lets the SMALL buttons measure at their own
    // height instead of being padded to the touch-target minimum; this local is experimental,
    // hence the opt-in above.
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentEnforcement provides false,
    ) {
        TextButton(
            text = text,
            modifier = modifier,
            size = ButtonSize.SMALL,
            style = preset,
            enabled = !blocked,
            iconSettings = icon?.let { ButtonIconSettings(it, null) },
            onClick = onClick,
        )
    }
}

@Composable
private fun actionButtons(
    category: ChecklistCategory,
    blocked: Boolean,
    onSuccess: (String) -> Unit,
    onRemark: (String) -> Unit,
) {
    // Each button takes weight 1f, so the two split the row's width equally after the 12dp gap.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        actionButton(
            success = true,
            blocked = blocked,
            state = category.fillState,
            modifier = Modifier.weight(1f),
            onClick = { onSuccess(category.categoryId) },
        )

        actionButton(
            success = false,
            blocked = blocked,
            state = category.fillState,
            modifier = Modifier.weight(1f),
            onClick = { onRemark(category.categoryId) },
        )
    }
}

@Composable
private fun checklistBlocks(
    list: List<ChecklistCategory>,
    blocked: Boolean,
    date: Date,
    timeZone: String,
    onSuccess: (String) -> Unit,
    onRemark: (String) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The lock notice animates with the blocked flag, but date and timeZone must be supplied
        // even when the block is not blocked.
        AnimatedVisibility(
            visible = blocked,
            content = {
                lockWidget(
                    date = date,
                    timeZone = timeZone,
                )
            },
        )
        // key(categoryId) ties each card's composition state to its category id rather than its
        // position, so reordering or removing categories does not move state between cards.
        list.forEach { category ->
            key(category.categoryId) {
                showCategory(
                    category = category,
                    blocked = blocked,
                    onSuccess = onSuccess,
                    onRemark = onRemark,
                )
            }
        }
    }
}
