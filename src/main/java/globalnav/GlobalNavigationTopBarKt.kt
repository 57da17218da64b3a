/*
 * Builds a top bar that can open a full-screen navigation panel of grouped cards.
 * GlobalNavigationTopBar reads a status from a Koin-provided view model and picks one of three
 * layouts: the caller's bar alone, a closed bar with a menu button, or GlobalNavigationDialog. The
 * dialog keeps a closed bar under it and slides an open bar plus card grid in from the left. Every
 * way of closing only starts the exit slide, and the view model's dismiss callback runs after that
 * slide ends. The grid lays each group out as a caption followed by rows of two cards, and shows a
 * shimmer for any null card.
 */
package globalnav

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.navigation8.NavigationViewModel
import globalnav.presentation.R
import app.cards.CardList
import app.cards.MiriTro2 as DialogCard
import app.cards.TicketStatus
import app.navigation8.GlobalNavigationState
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf
import uikit.composition.ColumnWeightSpacer
import uikit.composition.HorizontalSpacer
import uikit.composition.spacerShimmer
import Bz.clippedClickable
import ui.theme2.AppTheme

/**
 * Global navigation container that owns the top bar content.
 */
@Composable
fun GlobalNavigationTopBar(
    enabled: Boolean = false,
    backgroundColor: Color = AppTheme.colors.surface,
    topBar: @Composable (Color, () -> Unit) -> Unit
) {
    // The enabled flag is used only here, as a construction parameter for the view model.
    val viewModel = getViewModel<NavigationViewModel>(parameters = { parametersOf(enabled) })
    val globalNavigationState by viewModel.uiState.collectAsStateWithLifecycle()

    // Each TicketStatus is matched to one layout. In the DISABLED case the caller's bar gets a
    // no-op click callback and no menu button.
    when (globalNavigationState.status) {
        TicketStatus.DISABLED -> topBar(backgroundColor, {})
        // In the OPENED case, both dismissing and picking a card go straight to the view model.
        TicketStatus.OPENED -> GlobalNavigationDialog(
            topBar = topBar,
            cards = globalNavigationState.data,
            backgroundColor = backgroundColor,
            onDismiss = viewModel::toggleState,
            onCardClick = viewModel::onCardSelected,
        )

        TicketStatus.CLOSED -> TopBarLayout(
            topBar = topBar,
            enabled = false,
            backgroundColor = backgroundColor,
            onTopBarClick = viewModel::toggleState
        )
    }
}


/**
 * Draws the caller's bar next to a menu or close button. With enabled true, the button shows the
 * close icon with the active tint, and the container uses the surface colour instead of the passed
 * backgroundColor.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TopBarLayout(
    topBar: @Composable (Color, () -> Unit) -> Unit,
    enabled: Boolean,
    backgroundColor: Color,
    onTopBarClick: () -> Unit,
    onContentClick: () -> Unit = {}
) {
    val iconRes = if (enabled) R.drawable.ic_close else R.drawable.ic_menu
    val containerColor = if (enabled) {
        AppTheme.colors.surface
    } else {
        backgroundColor
    }
    val iconTint = if (enabled) {
        AppTheme.colors.iconActive
    } else {
        AppTheme.colors.primary
    }

    Row(
        modifier = Modifier
            .background(containerColor)
            .fillMaxWidth()
            .padding(bottom = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Giving the Box weight 1 lets the caller's bar take all the row's width except the
        // button's.
        Box(
            modifier = Modifier.weight(1f)
        ) {
            // The caller's bar gets the resolved container colour, so its own background matches
            // the row.
            topBar(containerColor, onContentClick)
        }

        // The inset padding is applied before size, so it sits outside the 48dp box. The end
        // padding is applied after size, so it shrinks the icon area inside the box, not the touch
        // target.
        IconButton(
            onClick = onTopBarClick,
            modifier = Modifier
                .windowInsetsPadding(TopAppBarDefaults.windowInsets)
                .size(48.dp)
                .padding(end = 9.dp)
        ) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = iconTint
            )
        }
    }
}

@Composable
internal fun GlobalNavigationDialog(
    topBar: @Composable (Color, () -> Unit) -> Unit,
    cards: List<CardList>,
    backgroundColor: Color,
    onDismiss: () -> Unit,
    onCardClick: (DialogCard) -> Unit,
) {
    // The state starts at false with a target of true, so AnimatedVisibility plays the enter slide
    // on first composition instead of appearing at once.
    val visibleState = remember {
        MutableTransitionState(false).apply {
            targetState = true
        }
    }
    // Notifies the caller once the exit animation has fully finished
    LaunchedEffect(key1 = visibleState.currentState, key2 = visibleState.targetState) {
        // The two states are both false only after an exit slide has fully run. While the enter
        // slide is still running, currentState is false but targetState is true, so this check
        // skips it.
        if (!visibleState.targetState && !visibleState.currentState) {
            onDismiss()
        }
    }

    // Starts the exit animation; dismissal follows when it ends
    fun onStateChange() {
        // Only the target is changed. Repeated taps during the exit leave it false, and onDismiss
        // is left to the effect above.
        visibleState.targetState = false
    }

    // The closed bar is drawn under the dialog so the screen keeps its bar while the panel slides
    // over it. Taps here also start the exit.
    TopBarLayout(
        topBar = topBar,
        enabled = false,
        backgroundColor = backgroundColor,
        onTopBarClick = ::onStateChange,
        onContentClick = ::onStateChange
    )

    // Back presses and outside taps both go through onStateChange, so they animate out instead of
    // closing at once. usePlatformDefaultWidth false lets the dialog content fill the whole
    // window.
    Dialog(
        onDismissRequest = ::onStateChange,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false,
        ),
    ) {
        // This full-size clickable catches taps on the area the sliding panel does not cover. With
        // a null indication, those taps show no ripple.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = null,
                    indication = null,
                    onClick = ::onStateChange
                )
        ) {
            // The offset lambda returns minus the full width, so the panel enters from the left
            // edge and leaves the same way over 300 ms.
            AnimatedVisibility(
                visibleState = visibleState,
                enter = slideInHorizontally(tween(300)) { -it },
                exit = slideOutHorizontally(tween(300)) { -it },
            ) {
                Column {
                    // The open bar's click callbacks also run onStateChange, so tapping its close
                    // button or its content starts the exit.
                    TopBarLayout(
                        topBar = topBar,
                        enabled = true,
                        backgroundColor = backgroundColor,
                        onTopBarClick = ::onStateChange,
                        onContentClick = ::onStateChange
                    )

                    GlobalNavigationGrid(
                        groupedCards = cards,
                        onCardClick = onCardClick
                    )
                }
            }
        }
    }
}

@Composable
private fun GlobalNavigationGrid(
    groupedCards: List<CardList>,
    onCardClick: (DialogCard) -> Unit
) {
    // The modifier order puts the surface background behind the navigation-bar inset and both
    // paddings. spacedBy adds a 6dp gap between every pair of lazy items.
    LazyColumn(
        modifier = Modifier
            .background(AppTheme.colors.surface)
            .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom))
            .padding(horizontal = 20.dp)
            .padding(bottom = 16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        groupedCards.forEach { group ->
            item { GlobalNavigationGroup(group) }
            addGroupItems(group, onCardClick)
            // This zero-height item adds one more 6dp gap from spacedBy. The last card row of a
            // group and the next caption are therefore 12dp apart, and the final group gets 6dp
            // extra before the bottom padding.
            item { Spacer(modifier = Modifier.height(0.dp)) }
        }
    }
}


private fun LazyListScope.addGroupItems(
    group: CardList,
    onCardClick: (DialogCard) -> Unit
) {
    val columns = 2
    // Cards are split into rows of two. For example, five cards give the rows [a, b], [c, d] and
    // [e].
    val rows = group.cards.chunked(columns)
    // Intrinsic max height together with fillMaxHeight on each cell makes both cells in a row as
    // tall as the taller one.
    items(rows) { rowItems ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            repeat(columns) { column ->
                if (column < rowItems.size) {
                    val item = rowItems[column]
                    // A missing card is shown as a loading placeholder
                    if (item != null) {
                        GlobalNavigationCard(
                            card = item,
                            onCardClick = onCardClick,
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight()
                        )
                    } else {
                        GlobalNavigationShimmer(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight()
                        )
                    }
                } else {
                    // A short last row gets a weighted Spacer in the empty column, so the lone
                    // card keeps half the width instead of stretching across the row.
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }

    }
}

@Composable
private fun GlobalNavigationGroup(
    group: CardList
) {
    // Draws the group's caption as a lazy item placed above its card rows.
    Text(
        text = stringResource(group.titleRes),
        modifier = Modifier.padding(bottom = 2.dp),
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.caption
    )
}

@Composable
private fun GlobalNavigationCard(
    card: DialogCard,
    onCardClick: (DialogCard) -> Unit,
    modifier: Modifier = Modifier
) {
    // The click modifier comes before the 12dp padding, so the clickable area and its clip cover
    // the padding too. The 92dp minimum keeps cards tall even when their content is short.
    Column(
        modifier = modifier
            .defaultMinSize(minHeight = 92.dp)
            .fillMaxHeight()
            .clippedClickable(AppTheme.shapes.small, AppTheme.colors.cardBackground) { onCardClick.invoke(card) }
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The card's icon and the arrow are placed at opposite ends of the top row.
            CardIcon(
                iconRes = card.iconRes
            )

            HorizontalSpacer()

            Icon(
                painter = painterResource(R.drawable.ic_arrow),
                contentDescription = null,
                tint = AppTheme.colors.iconSecondary
            )
        }

        ColumnWeightSpacer(1f)

        // The card's title is drawn below the top row, after the weighted spacer.
        Text(
            text = stringResource(card.titleRes),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body
        )
    }
}

@Composable
private fun GlobalNavigationShimmer(modifier: Modifier) {
    // Used in place of a null card. It takes the same weighted, full-height modifier and small
    // shape as a real card, so rows keep their layout while data is missing.
    spacerShimmer(
        modifier = modifier,
        shape = AppTheme.shapes.small,
    )
}

@Composable
private fun CardIcon(iconRes: Int) {
    // The circular background is drawn behind the icon. Its contentDescription is null, so
    // accessibility services treat it as decorative.
    Icon(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = Modifier.background(AppTheme.colors.iconBackground, CircleShape),
        tint = AppTheme.colors.primary,
    )
}
