/*
 * Exposes the same zoom toggle type as ZoomBannerFlag, but through FeatureController.isEnabled()
 * as a function.
 */
package app.featuretoggle

import app.config.features.VideoStreamZoomFlag
import videostream.FeatureController

internal class ZoomFlag(
    private val zoomFeatureToggle: VideoStreamZoomFlag,
) : FeatureController {

    override fun isEnabled(): Boolean = zoomFeatureToggle.isEnabled()
}
