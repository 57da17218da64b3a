/*
 * Holds composable lambdas and content for the profile property list. ItemContent shows the
 * properties shimmer inside a lazy list, and PreviewContent stacks one sample premise item above
 * that shimmer. Because the lambdas are vals on an object, the same instances are reused across
 * compositions.
 */
package app.profile2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.beldevia.data.model.domain.PremiseAccessStatus
import uikit.composition.HeightSpacer

object ProfilePropertySingletons {
    /**
     * Runs ItemContent with the LazyItemScope receiver supplied by the list.
     */
    val itemLambda: @Composable LazyItemScope.() -> Unit = {
        ItemContent()
    }
    private val previewLambda: @Composable () -> Unit = {
        PreviewContent()
    }
    
    @Composable
    fun PreviewContent() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The sample item has no request id and a granted status. Its click goes to noop, so
            // tapping it does nothing.
            premiseItemAt(
                requestId = null,
                premiseName = "Название улицы",
                address = "Адрес",
                propertyStatus = PremiseAccessStatus.GRANTED,
                onItemClick = ::noop
            )
            HeightSpacer(space = 24.dp)
            propertiesShimmerAt()
        }
    }
    
    private fun noop() = Unit
    
    @Composable
    fun LazyItemScope.ItemContent() {
        propertiesShimmerAt()
    }
}
