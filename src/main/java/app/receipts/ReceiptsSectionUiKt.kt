/*
 * Renders the receipts section of the main page from a view model's state flow. While loading it
 * shows a shimmer. When there are no receipts and no error it shows an empty card. Otherwise it
 * shows a horizontally scrolling row of fixed-width receipt cards. The whole section is marked
 * hidden whenever the state carries an error. Invoice items are mapped to display items during
 * composition because the warning text needs a string resource, and a tap on a card passes its
 * operation type and id to the view model's download call.
 */
package app.receipts

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.network3.shrinkDebt
import app.network3.FormatUtils
import logging.Logger
import app.mainpage.composition.EmptyCard
import app.mainpage.composition.CollapsableSection
import app.uikit.ComposeIconContainer
import app.uikit.ComposeTextContainer
import app.util.formatMonthYear
import com.beldevia.data.model.domain.bills_v2.OperationType
import com.beldevia.data.model.domain.invoices_v2.InvoiceListItem
import feature.payments.ServiceScreen
import mainpage.Dimens
import mainpage.ReceiptsStrings
import org.koin.androidx.compose.koinViewModel
import receipt.ui.ReceiptUiItemV2
import ui.theme2.AppTheme
import uikit.composition.HeightSpacer
import uikit.composition.VerticalSpacer
import uikit.composition.WidthSpacer
import uikit.composition.spacerShimmer

@Composable
internal fun ReceiptsSectionUiV2(
    serviceScreen: ServiceScreen?,
    viewModel: ReceiptsSectionViewModel = koinViewModel()
) {
    // collectAsState subscribes to the flow so every new state triggers recomposition, and .value
    // reads the current snapshot once per pass.
    val viewState = viewModel.uiState.collectAsState().value
    // Content padding is turned off only when receipts exist, so the scrolling row can run edge to
    // edge and add its own side spacers.
    CollapsableSection(
        titleId = ReceiptsStrings.sectionTitle,
        isOpened = viewState.isOpened,
        isEmpty = viewState.receipts.isEmpty(),
        isLoading = viewState.isLoading,
        noContentPadding = viewState.receipts.isNotEmpty(),
        isHidden = (viewState.error != null),
        onTitlesClicked = viewModel::toggleOpened,
        // Without a payment screen "show all" falls back to the receipts list
        onShowAllClick = if (serviceScreen != null) serviceScreen::onShow else viewModel::navigateBack,
        content = { contentModifier: Modifier ->
            if (viewState.isLoading) {
                ReceiptsShimmer(modifier = contentModifier)
            } else if (viewState.receipts.isEmpty() && !viewState.isLoading && viewState.error == null) {
                // Loading is checked first, so a loading state that still holds old receipts shows
                // the shimmer. The empty card additionally requires no error.
                EmptyReceiptsSection(modifier = contentModifier)
            } else if (viewState.receipts.isNotEmpty()) {
                // The invoice list is mapped to display items again on each recomposition of this
                // content.
                ReceiptsListV2(
                    modifier = contentModifier,
                    items = viewState.receipts.toUiItems(),
                    onClick = { operationType, id -> viewModel.downloadOperation(operationType, id) }
                )
            } else {
                // We should not see this case
                Logger.log("Unexpectable state of receipts section. UI state is: $viewState")
            }
        }
    )
}

@Composable
private fun ReceiptsListV2(
    modifier: Modifier,
    items: List<ReceiptUiItemV2>,
    onClick: (operationType: OperationType, id: Int) -> Unit
) {
    // IntrinsicSize.Max makes the row as tall as its tallest card, and every card uses
    // fillMaxHeight, so all cards match even when only some show a warning line.
    Row(
        modifier = modifier
            .padding(vertical = 12.dp)
            .horizontalScroll(rememberScrollState())
            .height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // spacedBy also puts 8dp between each spacer and its card, so the first card starts 12 + 8
        // = 20dp in. With one item, index 0 is also lastIndex, so both spacers are added. An empty
        // list adds nothing.
        for ((ix, item) in items.withIndex()) {
            if (ix == 0) WidthSpacer(12.dp)

            ReceiptItem(
                item,
                onClick

            )
            if (ix == items.lastIndex) WidthSpacer(12.dp)
        }
    }
}

@Composable
private fun ReceiptItem(
    item: ReceiptUiItemV2,
    onClick: (operationType: OperationType, id: Int) -> Unit
) {
    // An empty string counts as no warning for the dot, but WarningMessage still draws it because
    // it only skips null.
    val hasWarning = !item.warning.isNullOrEmpty()

    // clickable is applied before clip, so the touch area is the full unclipped box.
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .width(160.dp)
            .clickable { onClick(item.operationType, item.id) }
            .clip(AppTheme.shapes.medium)
            .background(AppTheme.colors.card),
        contentAlignment = Alignment.TopStart
    ) {
        // Box stacks children in order, so the dot is emitted before the body and sits beneath it
        // at the top-end corner.
        WarningMarker(hasWarning = hasWarning)
        ReceiptBody(
            date = item.date,
            warning = item.warning,
            sum = item.sum
        )
    }
}

@Composable
private fun ReceiptBody(
    date: String,
    warning: String?,
    sum: String
) {
    // The period text already has 12dp padding on every side, so the lower block adds padding only
    // at start, end and bottom.
    Column {
        ReceiptPeriodText(date)

        HeightSpacer(20.dp)
        VerticalSpacer()

        Column(
            modifier = Modifier
                .padding(start = 12.dp, end = 12.dp, bottom = 12.dp)
        ) {
            WarningMessage(warning)
            AmountText(sum)
        }
    }
}

@Composable
private fun ReceiptPeriodText(period: String) {
    Text(
        text = period,
        modifier = Modifier.padding(12.dp),
        color = AppTheme.colors.secondary,
        style = AppTheme.typography.caption
    )
}

@Composable
private fun BoxScope.WarningMarker(hasWarning: Boolean) {
    // Without a warning nothing is emitted, leaving the corner empty.
    if (!hasWarning) return

    Box(
        modifier = Modifier
            .padding(8.dp)
            .size(8.dp)
            .clip(CircleShape)
            .background(AppTheme.colors.warning)
            .align(Alignment.TopEnd)
    )
}


@Composable
private fun WarningMessage(warning: String?) {
    // Only null skips the text; an empty string still produces an empty Text.
    if (warning == null) return

    Text(
        text = warning,
        color = AppTheme.colors.warning,
        style = AppTheme.typography.caption
    )
}

@Composable
private fun AmountText(text: String) {
    Text(
        text = text,
        color = AppTheme.colors.primary,
        style = AppTheme.typography.amount.shrinkDebt(),
    )
}

@Composable
private fun EmptyReceiptsSection(modifier: Modifier) {
    EmptyCard(
        modifier = modifier,
        text = ComposeTextContainer.ResContainer(ReceiptsStrings.emptyReceipts),
        icon = ComposeIconContainer.ResContainer(Dimens.emptyReceiptsIcon)
    )
}

/**
 * This must be composable because each item resolves a string resource.
 */
@Composable
private fun List<InvoiceListItem>.toUiItems() =
        this.map { it.toUiItem() }

/**
 * The period is formatted as month and year, and the amount is converted to BigDecimal and
 * formatted in rubles. With no due date, the argument to stringResource becomes the text null, and
 * takeIf then discards the result, so warning is null.
 */
@Composable
private fun InvoiceListItem.toUiItem() =
    ReceiptUiItemV2(
        id = this.id,
        date = this.period.formatMonthYear(),
        // The warning text is always resolved, but only shown when a due date exists
        warning = stringResource(
            ReceiptsStrings.dueDateWarning,
            this.dueDate?.let { with(FormatUtils) { it.formatDayMonth() } }.toString()
        ).takeIf { this.dueDate != null },
        sum = with(FormatUtils) { amount.toBigDecimal().formatRublesDecimal() },
        operationType = this.operationType
    )

@Composable
private fun ReceiptsShimmer(modifier: Modifier) {
    // Three placeholders, each 120 by 160 dp with 8dp gaps, are drawn with no side spacers. They
    // are narrower than the 160dp-wide cards.
    Row(
        modifier = modifier
    ) {
        spacerShimmer(
            height = 160.dp,
            width = 120.dp,
            shape = AppTheme.shapes.medium
        )
        WidthSpacer(8.dp)
        spacerShimmer(
            height = 160.dp,
            width = 120.dp,
            shape = AppTheme.shapes.medium
        )
        WidthSpacer(8.dp)
        spacerShimmer(
            height = 160.dp,
            width = 120.dp,
            shape = AppTheme.shapes.medium
        )
    }
}
