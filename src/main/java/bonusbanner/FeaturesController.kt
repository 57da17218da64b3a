package bonusbanner

/**
 * The bonus banner's switch (app.featuretoggle.BonusBannerFlag), read by the profile overview
 * before it asks for the bonus program status.
 */
interface FeaturesController {
    val isEnabled: Boolean
}
