/*
 * Feature flag for zooming the video stream; isEnabled reads key from the configs provider.
 */
package app.config.features

import debug.features.ConfigsProvider
import debug.features.Feature

class VideoStreamZoomFlag(
    private val configsProvider: ConfigsProvider,
) : Feature {
    override val key: String = "uk_video_stream_zoom"
    override val name: String = "Зум видиострима"

    fun isEnabled(): Boolean = configsProvider.isEnabled(key)
}
