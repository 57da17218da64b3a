/*
 * Renders a selection screen whose look is chosen by the section state held in a view model.
 * screen gets the view model through Koin, collects its state, and hands that state plus three
 * remembered callbacks to scaffold. scaffold shows the toolbar and bottom bar for every state
 * except Empty, and scaffoldContent picks the body by section type: a shimmer for Loading, a list
 * for Content, a placeholder for Empty, or a log entry for Unknown. Loading and Content both draw
 * through header, which puts a title above the body inside the scaffold padding.
 */
package app.ui.finishselection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import banner.BannerContent
import banner.BannerSize
import buttons.ActionButton
import buttons.ButtonSize
import buttons.ButtonStyle
import components.SelectableListItem
import components.ShimmerBox
import components.Toolbar
import domain.FinishSelectionItem
import infopage.InfoPage
import logging.Logger
import model.FinishSelectionSection
import org.koin.androidx.compose.getViewModel
import presentation.FinishSelectionViewModel
import presentation.R
import stack.BottomStack
import theme.AppTheme
import uikit.ImageSource
import uikit.uiText

@Composable
fun screen() {
    val viewModel = getViewModel<FinishSelectionViewModel>()
    // Collection runs only while the lifecycle is at least STARTED, and the by delegate makes each
    // new section recompose screen.
    val section by viewModel.state.collectAsStateWithLifecycle()

    scaffold(
        section = section,
        onBack = remember(viewModel) { viewModel::onBackPressed },
        onConfirm = remember(viewModel) { viewModel::onConfirmClicked },
        onClicked = remember(viewModel) { viewModel::onClicked },
    )
}

@Composable
private fun scaffold(
    section: FinishSelectionSection,
    onBack: () -> Unit,
    onConfirm: () -> Unit,
    onClicked: (FinishSelectionItem) -> Unit,
) {
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = {
            if (section !is FinishSelectionSection.Empty) {
                Toolbar(
                    title = stringResource(R.string.finish_selection_toolbar_title),
                    subtitle = stringResource(R.string.finish_selection_toolbar_subtitle),
                    navigationIcon = R.drawable.ic_back,
                    onNavigationClick = onBack,
                )
            }
        },
        bottomBar = {
            if (section !is FinishSelectionSection.Empty) {
                bottomBar(
                    isButtonEnabled = section is FinishSelectionSection.Content && section.canConfirm,
                    onConfirm = onConfirm
                )
            }
        },
        content = { padding ->
            scaffoldContent(
                section = section,
                onBack = onBack,
                padding = padding,
                onClicked = onClicked
            )
        },
    )
}

@Composable
private fun shimmer(padding: PaddingValues) {
    header(padding) {
        // A fixed count of ten placeholder rows is drawn, whatever the real item count turns out
        // to be.
        repeat(10) {
            itemShimmer()
        }
    }
}

@Composable
private fun itemShimmer() {
    Row(
        modifier = Modifier.fillMaxWidth(),
    ) {
        ShimmerBox(
            modifier = Modifier.align(Alignment.Top),
            width = 48.dp,
            height = 48.dp,
            borderRadius = CircleShape,
        )
        // weight(1f) gives the text placeholders all width left after the 48dp circle, with a 14dp
        // gap between them.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 14.dp)
                .align(Alignment.CenterVertically),
        ) {
            ShimmerBox(
                width = 180.dp,
                height = 20.dp,
                borderRadius = AppTheme.shapes.small
            )
            ShimmerBox(
                width = 140.dp,
                height = 14.dp,
                borderRadius = AppTheme.shapes.small,
                modifier = Modifier.padding(top = 4.dp),
            )
        }
    }
}

@Composable
private fun helpHint() {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    )
    {
        val icon = painterResource(R.drawable.ic_info)
        val label = stringResource(R.string.finish_selection_hint)
        // The icon has no content description, so only the text next to it carries meaning for
        // accessibility services.
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = AppTheme.colors.iconSecondary
        )
        Text(
            text = label,
            style = AppTheme.typography.caption,
            color = AppTheme.colors.textSecondary,
        )
    }
}

@Composable
private fun scaffoldContent(
    section: FinishSelectionSection,
    onBack: () -> Unit,
    padding: PaddingValues,
    onClicked: (FinishSelectionItem) -> Unit,
) {
    // The when covers all four section types, so each state draws exactly one body or logs.
    when (section) {
        is FinishSelectionSection.Loading -> shimmer(padding)
        is FinishSelectionSection.Content -> screenContent(padding, section.items, onClicked)
        is FinishSelectionSection.Empty -> emptyPlaceholder(onBack)
        // An unexpected state is only logged; nothing is drawn for it.
        is FinishSelectionSection.Unknown -> Logger.error("Incorrect section state: $section")
    }
}

@Composable
private fun screenContent(
    padding: PaddingValues,
    items: List<FinishSelectionItem>,
    onClicked: (FinishSelectionItem) -> Unit,
) {
    header(padding) {
        screenContentBody(
            items = items,
            onClicked = onClicked,
        )
    }
}

@Composable
private fun screenContentBody(
    items: List<FinishSelectionItem>,
    onClicked: (FinishSelectionItem) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Keying by id keeps each row's state tied to its item across list changes; LazyColumn
        // does not accept two items with the same id in one list.
        items(
            items = items,
            key = { item -> item.id },
        ) { item ->
            itemUi(
                item = item,
                selected = item.isSelected,
                onClick = { onClicked(item) }
            )
        }
    }
}

@Composable
private fun itemUi(
    item: FinishSelectionItem,
    selected: Boolean,
    onClick: () -> Unit
) {
    SelectableListItem(
        item.title,
        item.subtitle,
        { itemUiContent(item) },
        onClick,
        selected,
        true,
    )
}

@Composable
private fun itemUiContent(
    item: FinishSelectionItem
) {
    BannerContent(
        size = BannerSize.MEDIUM,
        backgroundColor = AppTheme.colors.backgroundSecondary,
        source = ImageSource.Remote(item.icon),
    )
}

@Composable
private fun emptyPlaceholder(
    onBack: () -> Unit,
) {
    InfoPage(
        image = AppTheme.illustrations.emptyList,
        title = uiText(R.string.finish_selection_empty_title),
        subtitle = uiText(R.string.finish_selection_empty_subtitle),
        content = { modifier ->
            ActionButton(
                text = stringResource(R.string.finish_selection_empty_button),
                modifier = modifier,
                onClick = onBack
            )
        },
        isScrollable = false,
    )
}

@Composable
private fun bottomBar(
    isButtonEnabled: Boolean,
    onConfirm: () -> Unit,
) {
    // The same dimension as in header, so the bar's edges line up with the title and list above
    // it.
    val horizontalPadding = dimensionResource(R.dimen.screen_horizontal_padding)
    BottomStack(
        Modifier
            .fillMaxWidth()
            .padding(
                start = horizontalPadding,
                end = horizontalPadding,
                bottom = 4.dp,
            ),
        Arrangement.spacedBy(8.dp),
    ) {
        bottomBarContent(isButtonEnabled, onConfirm)
    }
}

@Composable
private fun bottomBarContent(
    isButtonEnabled: Boolean,
    onConfirm: () -> Unit,
) {
    // The hint is placed before the button in the stack, and the stack's 8dp spacing separates
    // them.
    helpHint()
    // Arguments are positional; the enabled flag comes straight from isButtonEnabled, which
    // scaffold computes from the section.
    ActionButton(
        stringResource(R.string.finish_selection_confirm),
        Modifier.fillMaxWidth(),
        ButtonSize.LARGE,
        ButtonStyle.PRIMARY,
        isButtonEnabled,
        onClick = onConfirm
    )
}

/**
 * Shared by the Loading and Content bodies, so the shimmer and the list sit at the same offsets
 * under the same title. The scaffold padding is applied first, then the screen's horizontal
 * padding and a 24dp top gap; with a scaffold top padding of 56dp the title starts 80dp from the
 * top. Children are spaced 12dp apart, so each of the ten shimmer rows gets that gap, while the
 * list counts as a single child.
 */
@Composable
fun header(
    padding: PaddingValues,
    content: @Composable () -> Unit
) {
    val horizontalPadding = dimensionResource(R.dimen.screen_horizontal_padding)
    Column(
        modifier = Modifier
            .padding(padding)
            .fillMaxSize()
            .padding(
                start = horizontalPadding,
                end = horizontalPadding,
                top = 24.dp,
            ),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = {
            Text(
                text = stringResource(R.string.finish_selection_header),
                style = AppTheme.typography.title,
                color = AppTheme.colors.textPrimary,
            )

            content()
        }
    )
}
