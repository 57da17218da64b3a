/*
 * Makes the page that becomes current slide in from the side the user is moving toward. Each
 * recomposition compares the current page with a remembered last page to get a direction of 1 or
 * -1. Every page sits in an animated visibility block that enters from half a page width away on
 * that side.
 */
package pager3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Modifier

@Composable
fun AnimatedHorizontalPager(
    modifier: Modifier = Modifier,
    state: PagerState,
    content: @Composable PagerScope.(page: Int) -> Unit
) {
    val slidingSide = getSlidingSide(state)

    HorizontalPager(
        state = state,
        modifier = modifier
    ) { page ->
        pagerPageContent(state, slidingSide, content, this, page)
    }
}

@Composable
private fun pagerPageContent(
    state: PagerState,
    slidingSide: Int,
    content: @Composable (PagerScope.(page: Int) -> Unit),
    pagerScope: PagerScope,
    page: Int
) {
    // Only the current page is visible, so on a page change the new current page plays the
    // slide-in.
    AnimatedVisibility(
        visible = page == state.currentPage,
        enter = slideInHorizontally(
            initialOffsetX = getInitialOffsetX(slidingSide),
        )
    ) {
        animatedVisibilityContent(content, pagerScope, page, this)
    }
}

@Composable
private fun animatedVisibilityContent(
    content: @Composable (PagerScope.(page: Int) -> Unit),
    pagerScope: PagerScope,
    page: Int,
    visibilityScope: AnimatedVisibilityScope
) {
    content(pagerScope, page)
}

@Composable
private fun getInitialOffsetX(offset: Int): (Int) -> Int = remember(offset) {
    { fullWidth: Int ->
        computeScaledOffset(offset, fullWidth)
    }
}

// Half the page width, signed by the sliding side
private fun computeScaledOffset(offset: Int, fullWidth: Int) = offset * fullWidth / 2

// 1 when the current page is not before the previously seen one, -1 otherwise
@Composable
private fun getSlidingSide(state: PagerState): Int {
    var slidingSide = -1
    val lastPage = remember { mutableStateOf(0) }

    // Read without observation so that the write below does not make this scope recompose itself
    // again. For example, last 2 and current 3 gives 1, while last 3 and current 1 keeps -1. The
    // first pass has a last page of 0, so it gives 1.
    if (Snapshot.withoutReadObservation { readStateInt(lastPage) } <= state.currentPage) {
        slidingSide = 1
    }
    setStateInt(lastPage, state.currentPage)
    return slidingSide
}

private fun readStateInt(state: MutableState<Int>) = state.value

private fun setStateInt(state: MutableState<Int>, value: Int) {
    state.value = value
}
