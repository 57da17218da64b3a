/*
 * Holds a shared lazy-list item lambda that draws the table title.
 */
package invoices.checkout.composition

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object InvoiceCheckoutUiSingletons {
    val contentLambda: @Composable LazyItemScope.() -> Unit = { TableTitle() }
}
