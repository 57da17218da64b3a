/*
 * Holds fixed Compose content for the services section: a lambda that renders showServices over
 * three hardcoded PremiumService entries, and an image loading slot that draws a shimmer
 * placeholder. Each lambda is stored as an object property and only forwards to a function in the
 * same object, so callers can pass it wherever a composable function value is expected.
 */
package premium.services.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.premium2.PremiumService
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.beldevia.data.model.domain.services_common.ServiceTag
import com.beldevia.data.model.domain.services_common.ServiceTagType
import com.beldevia.data.model.domain.services_common.ServiceType
import ui.theme2.AppTheme
import uikit.composition.ShimmerView

internal object ServicesSectionComposables {

    /**
     * The property holds a function value rather than declaring a function, so it can be handed to
     * parameters typed as composable lambdas without wrapping it at the call site.
     */
    val servicesSectionLambda: @Composable () -> Unit = { servicesSectionContent() }

    @Composable
    fun servicesSectionContent() {
        // Passes zero padding and empty click handlers, so taps do nothing here. The three entries
        // share id "1" and differ only in description and tag: one has an empty description, one
        // has a NEW tag, and one is plain.
        showServices(
            paddingValues = PaddingValues(0.dp),
            services = listOf(
                PremiumService(
                    id = "1",
                    name = "Service 1",
                    description = "",
                    serviceType = ServiceType.CONSTRUCTOR,
                    tag = null,
                    webUrl = "",
                    image = null,
                    catalogFilters = null
                ),
                PremiumService(
                    id = "1",
                    name = "Service 1",
                    description = "Some service short description",
                    serviceType = ServiceType.CONSTRUCTOR,
                    tag = ServiceTag("123121", ServiceTagType.NEW),
                    webUrl = "",
                    image = null,
                    catalogFilters = null
                ),
                PremiumService(
                    id = "1",
                    name = "Service 1",
                    description = "Some service short description",
                    serviceType = ServiceType.CONSTRUCTOR,
                    tag = null,
                    webUrl = "",
                    image = null,
                    catalogFilters = null
                )
            ),
            onDefaultClick = { },
            onServiceSelected = { },
        )
    }

    // Shown while the service image is loading
    val loadingContent: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
        { loadingPlaceholder(it) }

    /**
     * The loading slot's type requires the SubcomposeAsyncImageScope receiver. The placeholder
     * fills the width at a fixed 56dp height and takes its corners from the theme's shimmer shape.
     */
    @Composable
    private fun SubcomposeAsyncImageScope.loadingPlaceholder(
        state: AsyncImagePainter.State.Loading
    ) {
        ShimmerView(
            modifier = Modifier.height(56.dp).fillMaxWidth(),
            shape = AppTheme.shapes.shimmer,
        )
    }
}
