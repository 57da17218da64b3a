package app.nortavia

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import uikit.composition.HeightSpacer

/**
 * Singletons pour NortaViaFragment
 */
object NortaViaSingletons {
    
    // ============================================================
    // CONTENT LAMBDAS
    // ============================================================
    
    val contentLambda: (@Composable LazyItemScope.() -> Unit) = {
        HeightSpacer(8.dp)
    }
}
