/*
 * Renders the main-page intercom section: LorratecSectionUiV2 gets MainPageIntercomViewModel
 * through a Koin factory bound to the current ViewModelStoreOwner, collects its uiState with
 * lifecycle awareness, and shows a shimmer, an intercom card or only a log entry. The card,
 * IntercomItemV2, stacks a header, a footer of open and view buttons, and an error label that
 * animates in while openState is Error. showIntercomItemV2 is a public pass-through, so preview
 * code can draw the private card.
 */
package app.main.lorratec

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import com.beldevia.data.model.domain.lorratec.IntercomOpenState
import com.beldevia.data.model.domain.lorratec.IntercomV2
import app.phonedirectory.KoinCompositionHelper
import logging.Logger2
import mainpage.Spacing
import uikit.composition.HeightSpacer
import ui.theme2.AppTheme

@Composable
private fun IntercomItemV2(
    intercom: IntercomV2,
    modifier: Modifier,
    onOpenDoorClick: () -> Unit,
    onListClick: () -> Unit,
    onStreamClick: () -> Unit,
) {
    // The caller's modifier comes first, so its padding lies outside the rounded surface
    // background, while the 12 dp padding added after the background lies inside the card.
    Column(
        modifier = modifier
            .background(AppTheme.colors.surface, AppTheme.shapes.medium)
            .padding(12.dp)
    ) {
        IntercomHeader(intercom.title, onListClick)
        HeightSpacer(12.dp)
        ButtonFooter(
            state = intercom.openState,
            onOpenClick = onOpenDoorClick,
            onViewClick = onStreamClick
        )
        // Visibility follows openState only: a change to Error animates the label in, and a change
        // to any other state animates it out.
        AnimatedVisibility(
            visible = intercom.openState is IntercomOpenState.Error,
            content = LorratecSectionV2Previews.animatedVisibilityContent
        )
    }
}

/**
 * Public entry to the private IntercomItemV2 with the same arguments; LorratecSectionV2Previews
 * uses it to draw preview cards.
 */
@Composable
fun showIntercomItemV2(
    item: IntercomV2,
    modifier: Modifier,
    onOpenDoorClick: () -> Unit,
    onListClick: () -> Unit,
    onStreamClick: () -> Unit,
) = IntercomItemV2(
    intercom = item,
    modifier = modifier,
    onOpenDoorClick = onOpenDoorClick,
    onListClick = onListClick,
    onStreamClick = onStreamClick
)

@Composable
fun LorratecSectionUiV2() {
    val scope = KoinCompositionHelper.getScope()
    // checkNotNull throws IllegalStateException with this message when no owner is present in
    // composition, so this section must be hosted under something that provides one.
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // The view model is created once through the Koin factory of the current scope
    val viewModel = remember(null, null) {
        val vmClazz = MainPageIntercomViewModel::class
        val factory = getViewModelFactory(owner, vmClazz, null, null, scope = scope)
        // ViewModelProvider returns the instance already stored in owner for this class if there
        // is one, so the factory builds the view model only the first time for that owner.
        ViewModelProvider(owner, factory).get(vmClazz.java)
    }
    // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED, so the
    // section keeps showing the last collected state until it resumes.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    val isLoading = uiState.value.isLoading
    val hasError = uiState.value.hasError
    val intercom = uiState.value.mainIntercom

    val commonModifier = Modifier.padding(
        start = dimensionResource(Spacing.sectionHorizontalPadding),
        end = dimensionResource(Spacing.sectionHorizontalPadding),
        bottom = 6.dp
    )

    // Branch order matters: loading wins over data and data wins over error, so a state with both
    // an intercom and hasError still shows the card; when no branch matches, nothing is drawn.
    when {
        isLoading -> {
            IntercomShimmer(modifier = commonModifier)
        }

        // Each callback is a bound reference to a view model method, so the card itself holds no
        // click logic.
        intercom != null -> IntercomItemV2(
            modifier = commonModifier,
            intercom = intercom,
            onOpenDoorClick = viewModel::onOpenDoorClicked,
            onListClick = viewModel::onOpenLorratecListClicked,
            onStreamClick = viewModel::openLorratecStreamClicked,
        )

        hasError -> {
            // This branch draws nothing, so an error without an intercom leaves the section empty
            // apart from this log entry.
            Logger2.log("Unknown State of intercom section = $uiState")
        }
    }
}
