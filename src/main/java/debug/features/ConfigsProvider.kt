package debug.features

/**
 * Answers whether the feature flag stored under a tag is on: [RemoteFeatureFlags] from remote config alone,
 * [DebugFeatureStore] with the debug screen's overrides first.
 */
interface ConfigsProvider {
    fun isEnabled(tag: String): Boolean
}
