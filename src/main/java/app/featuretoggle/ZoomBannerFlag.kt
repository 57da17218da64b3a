/*
 * Exposes the video stream zoom toggle as zoom's BooleanFeature, reading it on each access.
 */
package app.featuretoggle

import app.config.features.VideoStreamZoomFlag
import zoom.BooleanFeature

internal class ZoomBannerFlag(
    private val zoomFeatureToggle: VideoStreamZoomFlag,
) : BooleanFeature {

    override val isEnabled: Boolean
        get() = zoomFeatureToggle.isEnabled()
}
