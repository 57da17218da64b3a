package premium

import kotlinx.coroutines.flow.StateFlow

/**
 * A context (activity) that knows the premium state; the theme looks for it in the context chain.
 */
interface PremiumStateProvider {
    val uiState: StateFlow<PremiumState?>
}
