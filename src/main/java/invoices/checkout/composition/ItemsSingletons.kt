package invoices.checkout.composition

import Q.LazyItemScope
import androidx.compose.runtime.Composable
import d0.Divider

/**
 * Divider item lambda, kept once and shared instead of recreated.
 */
internal object ItemsSingletons {
    val itemLambda: @Composable LazyItemScope.() -> Unit = { Divider() }
}
