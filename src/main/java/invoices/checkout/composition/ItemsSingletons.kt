/*
 * Holds a shared lazy-list item lambda that draws a single divider between rows.
 */
package invoices.checkout.composition

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.material.Divider

internal object ItemsSingletons {
    val itemLambda: @Composable LazyItemScope.() -> Unit = { Divider() }
}
