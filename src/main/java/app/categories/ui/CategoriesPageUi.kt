/*
 * Renders the categories page from the view model's state, with the toolbar in the top bar slot
 * and either an empty view or the content in the body. The whole screen is rebuilt from each new
 * state, and every user action is forwarded to a view model method.
 */
package app.categories.ui

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import categories_page.CategoriesPageViewModel
import globalnav.GlobalNavigationTopBar
import org.koin.androidx.compose.getViewModel

@Composable
internal fun CategoriesPageUi(
    viewModel: CategoriesPageViewModel = getViewModel(),
) {
    // collectAsState recomposes this function whenever uiState emits, and .value reads the latest
    // snapshot.
    val state = viewModel.uiState.collectAsState().value

    Scaffold(
        topBar = {
            GlobalNavigationTopBar { _, closeNav ->
                CategoriesPageToolbar(
                    isNewToolbarEnabled = state.isNewToolbarEnabled,
                    title = state.title,
                    address = state.address,
                    hasNewNotification = state.hasNewNotification,
                    onAddressClicked = {
                        viewModel.onCloseClick()
                        closeNav()
                    },
                    onNotificationClicked = {
                        viewModel.onBackClick()
                        closeNav()
                    },
                )
            }
        },
        content = { padding ->
            if (state.bannersState.data.isEmpty()
                && state.categoriesState.data.isEmpty()
                && !state.bannersState.loading
                && !state.categoriesState.loading
            ) {
                // The empty view is shown only when both lists are empty and neither is loading.
                // For example, empty data while banners are still loading falls through to
                // CategoriesPageContent.
                CategoriesPageEmptyContent(padding)
            } else {
                CategoriesPageContent(
                    paddingValues = padding,
                    bannersState = state.bannersState,
                    categoriesState = state.categoriesState,
                    onSearchClicked = viewModel::openServiceSearchScreen,
                    onBannerClicked = { viewModel.onServiceClick(it) },
                    onCategoryClicked = viewModel::onCategoryClick,
                )
            }
        },
    )
}
