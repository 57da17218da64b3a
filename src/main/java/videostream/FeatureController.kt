package videostream

/**
 * A feature switch of the video stream (app.featuretoggle.ZoomFlag: zooming the intercom picture).
 */
interface FeatureController {
    fun isEnabled(): Boolean
}
