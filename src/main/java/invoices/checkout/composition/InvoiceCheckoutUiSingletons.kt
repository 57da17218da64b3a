package invoices.checkout.composition

import Q.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Holds the item lambda once so every use shares one instance.
 */
internal object InvoiceCheckoutUiSingletons {
    val contentLambda: @Composable LazyItemScope.() -> Unit = { TableTitle() }
}
