/*
 * Exposes the empty placeholder as a reusable composable content lambda taking scaffold padding.
 */
package app.invoices.ui

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.PaddingValues

object EmptyPlaceholderComposables {

    val contentLambda: @Composable (PaddingValues) -> Unit = { innerPadding ->
        EmptyPlaceholder(innerPadding)
    }
}
