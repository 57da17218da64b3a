/*
 * Compose section that shows a shimmer while the view model reports loading, and otherwise shows a
 * row of two equal-width cards. The cameras card calls navigateBack and the question card calls
 * openService. The view model is resolved through Koin into the current ViewModelStoreOwner and
 * kept across recompositions, and its state flow is collected so that a change to isLoading
 * recomposes the section.
 */
package presentation.service

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import app.premise7.ContactLinks
import app.premise7.ServiceIcons
import app.premium.compositions.CamerasCard
import app.premium.compositions.ServiceCard
import app.premium.compositions.ServiceShimmer
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import premium.mainsection.CydeRiaViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.compose.currentKoinScope

@Composable
fun ServiceSectionUi(
    paddingValues: PaddingValues = PaddingValues(),
    viewModel: CydeRiaViewModel = rememberCydeRiaViewModel(),
) {
    // Reading value from the collected state ties recomposition to every emitted state.
    val state = viewModel.state.collectAsState().value

    if (state.isLoading) {
        ServiceShimmer()
    } else {
        ServiceSectionContent(
            paddingValues = paddingValues,
            onCameras = viewModel::navigateBack,
            onService = { viewModel.openService() },
        )
    }
}

// Resolves the view model from the Koin scope, cached for the current ViewModelStoreOwner
@Composable
private fun rememberCydeRiaViewModel(): CydeRiaViewModel {
    val scope = currentKoinScope()
    // Composition fails here when no owner is provided, for example in a host without a
    // ViewModelStore.
    val owner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    // Both keys are constants, so the block runs only once per composition and is not rerun if the
    // owner or scope changes. The provider hands back the instance already stored in the owner's
    // ViewModelStore.
    return remember(null, null) {
        val vmClass = CydeRiaViewModel::class
        val factory = getViewModelFactory(owner, vmClass, null, null, scope = scope)
        ViewModelProvider(owner, factory).get(vmClass.java)
    }
}

@Composable
private fun ServiceSectionContent(
    paddingValues: PaddingValues,
    onCameras: () -> Unit,
    onService: () -> Unit,
) {
    // IntrinsicSize.Max makes the row as tall as its tallest card so both cards match. After the
    // 8dp gap, the two 1f weights split the remaining width in half.
    Row(
        modifier = Modifier.height(IntrinsicSize.Max).padding(paddingValues),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CamerasCard(
            modifier = Modifier.weight(1f),
            onCamerasClicked = onCameras,
        )

        QuestionCard(modifier = Modifier.weight(1f), onClick = onService)
    }
}

/**
 * The text is resolved from the string resource during composition, so it follows the current
 * locale.
 */
@Composable
private fun QuestionCard(modifier: Modifier, onClick: () -> Unit) = ServiceCard(
    modifier = modifier,
    image = ServiceIcons.question,
    text = androidx.compose.ui.res.stringResource(ContactLinks.questionDescription),
    onClicked = onClick,
)
