/*
 * Supplies composable content through lambdas stored on an object, so callers pass these same
 * function instances instead of writing new lambdas. The two public lambdas match the loading slot
 * signature of Coil's subcompose async image: the placeholder draws a full-width 56dp BrushBox in
 * the theme's image shape, and the indicator draws a fixed 106x83dp box. A private sample list of
 * three ServiceItem values is passed to servicesSectionContent.
 */
package servicesection

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.beldevia.data.model.domain.services_common.ServiceTag
import com.beldevia.data.model.domain.services_common.ServiceTagType
import com.beldevia.data.model.domain.services_common.ServiceType
import app.html.BrushBox
import model.ServiceItem
import theme.AppTheme

object ServicesSectionComposables {
    private val servicesListLambda: @Composable () -> Unit = { ServicesSectionContent() }
    /**
     * The Loading state argument is ignored, so the placeholder looks the same however loading
     * progresses; as an object val, every caller shares one lambda instance.
     */
    val placeholderLambda: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
        { _ -> PlaceholderContent() }
    val indicatorLambda: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
        { _ -> LoadingIndicatorContent() }

    @Composable
    private fun ServicesSectionContent() {
        // The three entries cover three cases: an empty description with no tag, a description
        // with a NEW tag, and a description with no tag.
        val dummyItems = listOf(
            ServiceItem(
                id = "1",
                name = "Service 1",
                description = "",
                type = ServiceType.CONSTRUCTOR,
                tag = null,
                imagePreview = "",
                null,
                null
            ),
            ServiceItem(
                id = "1",
                name = "Service 1",
                description = "Some service short description",
                type = ServiceType.CONSTRUCTOR,
                tag = ServiceTag(value = "123121", type = ServiceTagType.NEW),
                imagePreview = "",
                null,
                null
            ),
            ServiceItem(
                id = "1",
                name = "Service 1",
                description = "Some service short description",
                type = ServiceType.CONSTRUCTOR,
                tag = null,
                imagePreview = "",
                null,
                null
            )
        )

        // Zero padding, hasAll = false and empty callbacks mean taps on an item or on show-all do
        // nothing here.
        servicesSectionContent(
            paddings = PaddingValues(0.dp),
            data = dummyItems,
            hasAll = false,
            onShowAll = {},
            onItemClick = {}
        )
    }

    @Composable
    private fun PlaceholderContent() {
        // The height is fixed at 56dp and the width follows the parent, so only the height stays
        // constant across screen sizes.
        BrushBox(
            modifier = Modifier.height(56.dp)
                .fillMaxWidth(),
            shape = AppTheme.shapes.imageShape,
        )
    }

    @Composable
    private fun LoadingIndicatorContent() {
        // Both sides are fixed and no shape is passed, unlike the placeholder above.
        BrushBox(
            modifier = Modifier.height(83.dp)
                .width(106.dp),
        )
    }
}
