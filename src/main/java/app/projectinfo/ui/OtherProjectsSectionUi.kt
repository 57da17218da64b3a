/*
 * Shows the "other projects" section from the view model's state: a title followed by either
 * nothing while loading or a horizontally scrolling row of project cards. OtherProjectsSectionUi
 * picks the branch, OtherProjectsSectionLayout provides the shared titled column, and
 * OtherProjectsLazyRow sizes the cards from the available width and reports when a scroll reaches
 * the last card. Tapping a card calls openProject, and reaching the end calls
 * sendProjectsSwipedEvent.
 */
package app.projectinfo.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import domain.Project
import logging.Logger
import org.koin.androidx.compose.getViewModel
import otherprojects.OtherProjectsSectionViewModel
import otherprojects.toCardModel
import projectcard.ProjectCard
import projectcard.model.ProjectUi
import resources.Dimens
import resources.Strings
import theme.AppTheme

@Composable
internal fun OtherProjectsSectionUi(
    viewModel: OtherProjectsSectionViewModel = getViewModel()
) {
    val state by viewModel.state.collectAsState()
    when {
        // Loading is checked first, so any projects already in the state stay hidden until loading
        // ends.
        state.isLoading -> OtherProjectsSectionShimmer()
        // A loaded state with no projects falls to the last branch, which only logs, so the whole
        // section, title included, is absent.
        state.projects.isNotEmpty() -> OtherProjectsSectionContent(
            projects = state.projects,
            onShowAll = viewModel::sendProjectsSwipedEvent,
            onOpen = viewModel::openProject
        )

        else -> Logger.error("Incorrect other projects section state: $state")
    }
}

@Composable
private fun OtherProjectsSectionShimmer() {
    // With empty content only the title is drawn.
    OtherProjectsSectionLayout {}
}

@Composable
private fun OtherProjectsSectionContent(
    projects: List<Project>,
    onShowAll: () -> Unit,
    onOpen: (ProjectUi) -> Unit
) {
    OtherProjectsSectionLayout {
        // getOrNull makes an index past the list render no card instead of throwing.
        OtherProjectsLazyRow(
            count = projects.size,
            onEndReached = onShowAll,
            itemContent = { modifier, index ->
                val project = projects.getOrNull(index) ?: return@OtherProjectsLazyRow
                ProjectCard(project.toCardModel(), modifier, onOpen)
            }
        )
    }
}

@Composable
private fun OtherProjectsSectionLayout(
    content: @Composable () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(vertical = 20.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(Strings.otherProjectsTitle),
            modifier = Modifier
                .padding(horizontal = dimensionResource(Dimens.screenHorizontalPadding))
                .fillMaxWidth(),
            style = AppTheme.typography.title,
            color = AppTheme.colors.text
        )
        content()
    }
}

@Composable
@Suppress("MagicNumber")
private fun OtherProjectsLazyRow(
    count: Int,
    startPadding: Dp = 0.dp,
    itemSpacing: Dp = 8.dp,
    endPadding: Dp = dimensionResource(Dimens.screenHorizontalPadding),
    onEndReached: (() -> Unit)? = null,
    itemContent: @Composable (modifier: Modifier, index: Int) -> Unit
) {
    val lazyListState = rememberLazyListState()
    // onEndReached runs once each time a scroll brings the last item into view.
    val isEndReached by remember {
        derivedStateOf {
            val layoutInfo = lazyListState.layoutInfo
            // Requiring an active scroll stops the event from firing at first layout when the last
            // card already fits on screen, such as with a single project. With zero items the
            // target index is -1, which no visible item matches.
            lazyListState.isScrollInProgress &&
                layoutInfo.visibleItemsInfo.lastOrNull()?.index == layoutInfo.totalItemsCount - 1
        }
    }
    // The effect restarts only when the flag changes, and only the switch to true invokes the
    // callback.
    LaunchedEffect(isEndReached) {
        if (isEndReached) onEndReached?.invoke()
    }

    BoxWithConstraints(
        modifier = Modifier.fillMaxWidth()
    ) {
        // For example, with a 360dp max width, endPadding of 16dp and the defaults, several cards
        // are each 360 - 32 - 8 = 320dp wide, while a single card is 328dp and fills the space
        // between the paddings.
        val extraSpace = if (count > 1) startPadding + itemSpacing else 0.dp
        // Each item fills the row width minus the side paddings and the peek of the next item
        val itemWidth = maxWidth - (2 * endPadding) - extraSpace
        LazyRow(
            state = lazyListState,
            contentPadding = PaddingValues(horizontal = endPadding),
            horizontalArrangement = Arrangement.spacedBy(itemSpacing)
        ) {
            items(
                count = count
            ) { index ->
                itemContent(Modifier.width(itemWidth), index)
            }
        }
    }
}
