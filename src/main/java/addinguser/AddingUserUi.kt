/*
 * Hosts the adding-user flow. It gets an AddingUserViewModel from Koin with the account id and
 * tag, collects its state and keeps a horizontal pager in step with state.page. The toolbar's back
 * and close actions and every section's events go back to the view model, whose new state drives
 * the next recomposition.
 */
package addinguser

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.addinguser.AddingUserViewModel
import app.fields.AddingUserState
import app.roles.RolesSectionUI
import contacts.ContactsSectionUi
import kotlinx.coroutines.MainScope
import namesection.NameSectionUi
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import pager3.AnimatedHorizontalPager

@Composable
fun AddingUserUi(
    accountId: String,
    tag: String
) {
    // The provider lambda is remembered so Koin gets the same instance on each recomposition; it
    // builds parametersOf(accountId, tag) only when called.
    val argsProvider =
        remember { { createParams(accountId, tag) } }
    val viewModel: AddingUserViewModel = koinViewModel(parameters = argsProvider)
    val state = viewModel.uiState.collectAsState().value
    val pagerState: PagerState = rememberPagerState(pageCount = { state.pageCountOf() })

    // страницы пейджера нумеруются с нуля
    LaunchedEffect(state.page) {
        // state.page is 1-based, so page 2 scrolls to pager index 1, the name section.
        pagerState.animateScrollToPage(state.page - 1)
    }
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars.union(WindowInsets.ime),
        topBar = {
            state.currentPageOf().let {
                // The toolbar step comes from currentPageOf, not from state.page directly.
                AddingUserToolbar(it, viewModel::decrementStep, viewModel::onClose)
            }
        },
        content = { paddingValues ->
            AnimatedHorizontalPager(
                state = pagerState,
                modifier = Modifier.padding(paddingValues),
            ) { page ->
                when (page) {
                    // Indexes 0, 1 and 2 map to roles, name and contacts; any other index renders
                    // nothing.
                    0 -> RolesSectionUI(viewModel::onEvent)
                    1 -> NameSectionUi(onEnterClicked = viewModel::onEvent)
                    2 -> ContactsSectionUi(
                        onEnterClicked = viewModel::onEvent,
                        phoneFillAction = viewModel::onEvent
                    )
                }
            }
        }
    )
    if (state.openFinishScreen) {
        // This call sits directly in composition, so it runs on each recomposition that sees
        // openFinishScreen set.
        viewModel.onConfirm()
    }
}

private fun AddingUserState.pageCountOf(): Int {
   return maxPage
}

private fun AddingUserState.currentPageOf(): Int {
    // On the last page with the phone filled, one is added: with maxPage 3, page 3 gives step 4,
    // the progress bar's final stage.
    return page  + if (phoneIsFill && page == maxPage) 1 else 0
}

private fun createParams(accountId: String, tag: String): ParametersHolder =
    parametersOf(accountId, tag)
