/*
 * Shows a scrolling news list grouped by date, and asks for more items as the user nears the end.
 * NewsListScreen gets the view model from Koin and reads newsList from its state flow. It passes
 * that list to NewsListContent, along with the open and load callbacks. NewsListContent puts each
 * date's non-null entries under a header. It adds one shimmer placeholder for each null entry
 * after all groups, and watches the scroll position to call the load callback.
 */
package news.list.composition

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.collectLatest
import dimens.NewsListViewModel
import com.beldevia.strana_android.R
import app.news.model2.NewsPage
import org.koin.androidx.compose.getViewModel
import uikit.composition.toolBarWithTitles
import ui.theme2.AppTheme

@Composable
fun NewsListScreen() {
    val viewModel = getViewModel<NewsListViewModel>()
    // Reading value here recomposes the screen on every new state emission.
    val uiState = viewModel.stateFlow.collectAsState().value
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = { NewsToolbar() },
        content = { padding ->
            NewsListContent(
                padding = padding,
                people = uiState.newsList,
                onNewsDetailClicked = viewModel::openNews,
                onReachedBottom = { viewModel.loadCatalog() }
            )
        }
    )
}

@Composable
private fun NewsToolbar() {
    val text = stringResource(R.string.latestNews)
    toolBarWithTitles(
        title = text,
        titleStyle = AppTheme.typography.title.copy(color = AppTheme.colors.textPrimary)
    )
}

@Composable
private fun NewsListContent(
    padding: PaddingValues,
    people: List<NewsPage?>,
    onNewsDetailClicked: (String) -> Unit,
    onReachedBottom: () -> Unit
) {
    // groupBy keeps groups in order of each date's first appearance, so a date seen again later
    // joins its earlier group instead of getting a new header.
    val groupedKnownPeople = (people.filterNotNull())
        .groupBy { it.date }
    val knownItems = groupedKnownPeople.values.sumOf { it.size }
    // Equals the number of null entries, since knownItems counts every non-null one; for example
    // 12 entries with 2 nulls give 2 placeholders.
    val unknownItems = (people.size - knownItems).takeIf { it > 0 } ?: 0
    val lazyColumnState = rememberLazyListState()

    LazyColumn(
        state = lazyColumnState,
        modifier = Modifier.fillMaxSize().padding(paddingValues = padding),
        contentPadding = PaddingValues(20.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        groupedKnownPeople.forEach { (header, people) ->
            if (header != null) {
                // Entries without a date get no header, but their cards are still shown.
                item(key = header) {
                    NewsListGroup(
                        date = header
                    )
                }
            }
            // Slugs serve as lazy item keys, which Compose requires to be unique across the whole
            // column.
            items(
                count = people.size,
                key = { people[it].slug },
                contentType = { null }
            ) {
                val person = people[it]
                // The divider is left off the last card of each date group, and the click lambda
                // is remembered per slug so each card keeps a stable callback.
                NewsListCard(
                    title = person.title,
                    image = person.image,
                    projects = person.projects,
                    hasDivider = it != people.lastIndex,
                    onClicked = remember(person.slug) {
                        { onNewsDetailClicked(person.slug) }
                    }
                )
            }
        }
        // Placeholders always go after every group, wherever the nulls sat in the list.
        repeat(unknownItems) {
            item {
                // Every placeholder except the last gets async set to true.
                NewsListCardShimmer(
                    async = it != unknownItems - 1
                )
            }
        }
    }

    // Requests the next page once the last visible item is near the end and no placeholder is at the end.
    LaunchedEffect(lazyColumnState, people) {
        snapshotFlow {
            val lastVisibleIndex = lazyColumnState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
            // Items are entries plus headers, so 10 entries over 3 dates make 13 items and this
            // becomes true once index 11 is visible. snapshotFlow emits only changed values, so
            // loading fires when the value turns true, not on every frame.
            lastVisibleIndex != null &&
                lastVisibleIndex >= people.size + groupedKnownPeople.size - 2 &&
                people.lastOrNull() != null
        }.collectLatest { reachedBottom ->
            if (reachedBottom) {
                onReachedBottom()
            }
        }
    }
}
