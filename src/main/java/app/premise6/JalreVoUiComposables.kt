/*
 * Holds stand-alone screen content fed with fixed data: a full-screen progress indicator, a
 * five-item premises list and an error screen. The lambda factories return these composables as
 * values that can be passed into composable slots. Every click handler at the end of the object
 * has an empty body, so taps in these views change nothing.
 */
package app.premise6

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.premises2.JalreVoUiConfig
import app.premises2.PremisesItem
import app.premises2.ViewState
import app.uikit.ComposeIconContainer
import app.scope.Attachment

object JalreVoUiComposables {

    /**
     * Returns paddingContent as a value, so a caller can pass it anywhere a composable that takes
     * PaddingValues is expected.
     */
    fun paddingContentLambda(): @Composable (PaddingValues) -> Unit = { paddingContent(it) }

    private fun premiseListLambda(): @Composable () -> Unit = { premiseList() }

    private fun dialogLambda(): @Composable () -> Unit = { dialogContent() }

    @Composable
    fun paddingContent(paddingValues: PaddingValues) {
        // The modifier order matters. The gradient comes before padding, so it covers the padded
        // edges too, while the progress indicator is centred inside the padded area.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(PublicBackgroundGradient())
                .padding(paddingValues)
        ) {
            RegistrationProgress(enabled = true, modifier = Modifier.align(Alignment.Center))
        }
    }

    @Composable
    private fun premiseList() {
        // This gives five items with ids "0" to "4", and only the item at index 2 is marked
        // selected.
        val list: List<PremisesItem> = List(5) {
            PremisesItem(
                id = it.toString(),
                premiseAddress = "Адрес, Помещения, $it",
                premiseName = "Помещение $it",
                selected = it == 2,
                iconContainer = ComposeIconContainer.ResContainer(Attachment)
            )
        }

        ShowScaffold(
            isLeftToRight = true,
            items = list,
            isError = false,
            onAddClick = this::emptyAction,
            onItemClick = this::ignoreItem
        )
    }

    @Composable
    private fun dialogContent() {
        // The error state allows a retry without waiting for the network, and it carries a newly
        // created exception.
        ErrorScreen(
            ViewState.Error(
                JalreVoUiConfig(awaitNetwork = false, allowRetry = true),
                false,
                NullPointerException()
            ),
            this::onDismissClick,
            this::onPrimaryClick,
            this::onSecondaryClick
        )
    }

    private fun emptyAction() {}

    private fun ignoreItem(it: PremisesItem) {}

    private fun onPrimaryClick() {}

    private fun onSecondaryClick() {}

    private fun onDismissClick() {}
}
