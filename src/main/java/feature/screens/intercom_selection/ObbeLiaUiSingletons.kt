/*
 * Holds one shared composable lambda that emits the header as a lazy-list item.
 */
package feature.screens.intercom_selection

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope

object ObbeLiaUiSingletons {

    val itemLambda: @Composable LazyItemScope.() -> Unit = {
        showHeader()
    }
}
