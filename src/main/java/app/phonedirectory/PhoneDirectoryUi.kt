/*
 * Builds the phone directory screen: PhoneDirectoryUi collects the view model's state and lays out
 * a toolbar and body in a Scaffold inset by the system bars. Back presses and provider clicks are
 * forwarded as view model method references.
 */
package app.phonedirectory

import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.beldevia.data.model.domain.phone_directory.PhoneDirectory
import com.beldevia.data.model.domain.phone_directory.ProvidersType
import logging.Logger
import phone.directory.screen.PhoneDirectoryViewModel

@Composable
fun PhoneDirectoryUi(
    viewModel: PhoneDirectoryViewModel
) {
    // Each new state triggers recomposition, and loading and directory are read from one snapshot.
    val uiState = viewModel.uiState.collectAsState().value
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = { phoneDirectoryToolbar(viewModel::onBackClicked) },
        content = { paddingValues ->
            PhoneDirectoryBody(
                paddingValues = paddingValues,
                directory = uiState.directory,
                loading = uiState.loading,
                onProviderClick = viewModel::onProviderClick
            )
        }
    )
}

@Composable
private fun PhoneDirectoryBody(
    paddingValues: PaddingValues,
    directory: PhoneDirectory?,
    loading: Boolean,
    onProviderClick: (ProvidersType) -> Unit
) {
    // Order matters: loading is checked first, so the shimmer shows even when a directory is
    // present; with no directory and not loading, only Logger.log runs.
    when {
        loading -> phoneDirectoryShimmer(paddingValues)
        directory != null -> PhoneDirectorySections(
            paddingValues,
            directory,
            onProviderClick
        )

        else -> Logger.log("PhoneDirectoryData not found")
    }
}
