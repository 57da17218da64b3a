package app.uikit

/**
 * A context (the main activity) that tells the Compose theme whether the updated font system is on.
 */
interface LorratecEmptyState {
    fun isEnabled(): Boolean
}
