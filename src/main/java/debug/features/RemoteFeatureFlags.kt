/*
 * Answers each feature check by forwarding the tag unchanged to the remote config source.
 */
package debug.features

import app.config2.RemoteConfigSource

class RemoteFeatureFlags(
    private val remoteConfigProvider: RemoteConfigSource
) : ConfigsProvider {

    override fun isEnabled(tag: String): Boolean {
        return remoteConfigProvider.isEnabled(tag)
    }
}
