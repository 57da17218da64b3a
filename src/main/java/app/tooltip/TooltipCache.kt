package app.tooltip

import androidx.compose.runtime.mutableStateMapOf

/**
 * Cache for storing tooltip states
 */
object TooltipCache {
    /**
     * Entries are keyed by the Int id, so keys with equal ids share one state; the state map makes
     * composition reads recompose on change.
     */
    private val cache = mutableStateMapOf<Int, TooltipState>()
    private val defaultKey = TooltipKey(0)

    /**
     * Gets the default cache key
     */
    fun getDefaultKey(): TooltipKey {
        return defaultKey
    }

    /**
     * Gets or creates tooltip state
     *
     * @param key Composition key
     * @param initialState State stored when none exists for the key yet
     * @return Tooltip state
     */
    fun getOrPut(
        key: TooltipKey,
        initialState: TooltipState = TooltipState()
    ): TooltipState {
        val id = key.id
        // The first state stored for an id wins; later calls return it and ignore initialState.
        return cache[id] ?: initialState.also {
            cache[id] = it
        }
    }

    /**
     * Clears the tooltip cache
     */
    fun clear() {
        cache.clear()
    }
}
