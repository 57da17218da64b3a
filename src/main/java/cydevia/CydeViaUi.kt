/*
 * Renders one premise's window view from CydeViaViewModel state: a shimmer while loading, the
 * zoomable image with camera angles and a position marker once config arrives, and only a logged
 * warning when neither holds.
 */
@file:OptIn(KoinInternalApi::class)
package cydevia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import uikit.composition.ImageMarkerOffset
import uikit.composition.ImageWithMarker
import uikit.composition.ImageWithZoom
import app.imageviewer.ImageShimmer
import logging.Logger
import org.koin.androidx.compose.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import app.premise.config.PremiseWindowViewConfig
import org.koin.core.annotation.KoinInternalApi

@Composable
fun CydeViaUi(
	premiseId: String,
) {
	val viewModelStoreOwner = LocalViewModelStoreOwner.current
		?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

	// Reading scopeRegistry is Koin internal API, which is why the file opts in to
	// KoinInternalApi.
	val koinScope = GlobalContext.get().scopeRegistry.rootScope

	// The view model is kept in the given owner and receives premiseId as its constructor
	// parameter.
	val viewModel = getViewModel<CydeViaViewModel>(
		owner = viewModelStoreOwner,
		scope = koinScope,
		parameters = { parametersOf(premiseId) },
	)

	val cydeViaState by viewModel.stateFlow.collectAsStateWithLifecycle()

	if (cydeViaState.isLoading) {
		ImageShimmer()
	} else if (cydeViaState.data != null) {
		// The double-bang is needed because a delegated property cannot be smart-cast after the
		// null check.
		WindowViewWithMarker(cydeViaState.data!!)
	} else {
		Logger.warn("Unexpected premise window view state found: $cydeViaState")
	}
}

@Composable
private fun WindowViewWithMarker(data: PremiseWindowViewConfig) {
	ImageWithZoom(
		imageUrl = data.image,
		imageContent = {
			ImageWithMarker(
				image = data.image,
				camPositions = data.angles,
				markerPosition =  ImageMarkerOffset(
					x = data.position.x,
					y = data.position.y,
				),
			)
		}
	)
}
