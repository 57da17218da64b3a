/*
 * Shows a premise's renovation banner, a shimmer while loading, or nothing. A Koin view model gets
 * the premise id and project slug as parameters. It then receives the premise key and availability
 * whenever either changes. Its state flow decides what is shown, and error or disabled states are
 * only logged.
 */
package app.shimmer

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.logging.Logger
import app.premise.R
import banner2.IconBanner
import buyer.premise.TelraTroViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Shows the renovation section for a premise.
 */
@Composable
fun RenovationSectionUi(available: Boolean, premiseId: String, pk: String, projectSlug: String) {
    // The parameter lambda is remembered per premiseId and projectSlug, so recompositions pass the
    // same lambda to Koin.
    val parameters = remember(premiseId, projectSlug) { { buildRenovationState(premiseId, projectSlug) } }
    val viewModel = koinViewModel<TelraTroViewModel>(parameters = parameters)

    // This effect runs when the composable first appears and again when pk or available changes.
    // Each run pushes the current pair to the view model.
    LaunchedEffect(key1 = pk, key2 = available) {
        viewModel.setPremise(pk, available)
    }

    val uiState = viewModel.state.collectAsState().value
    // The checks run in order, so a state that is both loading and enabled still shows the
    // shimmer.
    when {
        uiState.loading -> renovationShimmer()
        uiState.renovationEnabled -> RenovationBanner(viewModel::onRenovationBannerClick)
        uiState.error -> Logger.warn("Unexpected state of renovation section: $uiState")
        else -> Logger.info("Renovation section not enabled")
    }
}

@Composable
private fun RenovationBanner(onClick: () -> Unit) {
    // The button and the whole banner use the same click handler.
    IconBanner(
        modifier = Modifier.padding(horizontal = 20.dp),
        title = stringResource(R.string.renovation_banner_title),
        text = stringResource(R.string.renovation_banner_description),
        iconRes = R.drawable.ic_renovation,
        buttonText = stringResource(R.string.renovation_banner_button),
        onButtonClick = onClick,
        onClick = onClick
    )
}

/**
 * Passes premiseId first and projectSlug second, and the view model's injected parameters are
 * taken in that order.
 */
private fun buildRenovationState(
    premiseId: String,
    projectSlug: String
) = parametersOf(premiseId, projectSlug)
