package app.categories.ui

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import categories_page.CategoriesPageViewModel
import globalnav.GlobalNavigationTopBar
import org.koin.androidx.compose.getViewModel

@Composable
fun CategoriesPageUi(
    viewModel: CategoriesPageViewModel = getViewModel(),
) {
    // Recomposes on each uiState emission and reads the current snapshot.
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
                && !state.bannersState.isLoading
                && !state.categoriesState.isLoading
            ) {
                CategoriesPageEmptyContent(padding)
            } else {
                CategoriesPageContent(
                    padding = padding,
                    bannersState = state.bannersState,
                    categoriesState = state.categoriesState,
                    onSearchClick = viewModel::openServiceSearchScreen,
                    onServiceClick = viewModel::openService,
                    onCategoryClick = viewModel::openServicesScreen,
                )
            }
        },
    )
}
