package app.uikit

import kotlinx.coroutines.flow.StateFlow

/**
 * A context (the main activity) that exposes the premium state to the Compose theme.
 */
interface ContactLinks {
    val stateFlow: StateFlow<PremiumStatus?>
}
