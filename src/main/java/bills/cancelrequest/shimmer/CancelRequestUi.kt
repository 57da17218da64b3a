/*
 * Picks the screen body from the view model's state: a shimmer placeholder while loading, the full
 * content once items exist, and otherwise only an error log. The view model comes from Koin with
 * tag, name and requestId as parameters, and its handlers are passed down as callbacks.
 */
package bills.cancelrequest.shimmer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import cancelrequest.CancelRequestViewModel
import logging.Logger
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
internal fun CancelRequestUi(
    tag: String,
    name: String,
    requestId: String,
    viewModel: CancelRequestViewModel = koinViewModel(
        parameters = { parametersOf(tag, name, requestId) }
    ),
) {
    // collectAsState makes each new uiState value trigger a recomposition of this function.
    val screenState by viewModel.uiState.collectAsState()

    when {
        // Loading is checked first, so a state that is loading and also has items still shows the
        // shimmer.
        screenState.isLoading -> {
            val currentState = screenState.name
            shimmer(
                name = currentState,
                onBackClick = viewModel::goBack
            )
        }

        screenState.items.isNotEmpty() -> {
            cancelRequestContent(
                state = screenState,
                goBack = viewModel::goBack,
                submit = viewModel::submitCancelRequest,
                selectItem = viewModel::selectItem,
                setName = viewModel::setName
            )
        }

        else -> {
            // Nothing is drawn here, so a state that is not loading and has no items leaves the
            // screen blank.
            Logger.error("Incorrect state of CancelRequestScreen! State is $screenState")
        }
    }
}
