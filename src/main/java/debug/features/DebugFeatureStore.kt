package debug.features

import android.content.Context
import android.content.SharedPreferences
import app.config2.RemoteConfigSource

/**
 * Per-tag debug override store; tags set to REMOTE fall back to the remote config value.
 */
class DebugFeatureStore(
    context: Context,
    private val remoteConfigProvider: RemoteConfigSource
) : ConfigsProvider {

    private val prefs: SharedPreferences = context.getSharedPreferences("debug_feature_configs", Context.MODE_PRIVATE)
    enum class FeatureState { ENABLED, DISABLED, REMOTE }

    override fun isEnabled(tag: String): Boolean {
        val state = getState(tag)
        return when (state) {
            FeatureState.ENABLED -> true
            FeatureState.DISABLED -> false
            // REMOTE defers to the remote config value for the tag
            FeatureState.REMOTE -> remoteConfigProvider.isEnabled(tag)
        }
    }

    // States are persisted by ordinal; unset tags default to ENABLED (ordinal 0)
    fun getState(tag: String): FeatureState {
        val value = prefs.getInt(tag, 0)
        // Reordering or removing enum constants changes what stored ints mean, and an int outside
        // 0..2 throws here.
        return FeatureState.values()[value]
    }

    fun setState(tag: String, state: FeatureState) {
        // apply() updates the in-memory value at once and writes to disk in the background.
        prefs.edit().putInt(tag, state.ordinal).apply()
    }

    companion object
}
