package features

/**
 * The flag a category's services list (app.services5.ServicesViewModel) asks for its list version;
 * app.featuretoggle.WebBonusFlags answers it.
 */
interface FeatureToggles {
    fun isEnabled(): Boolean
}
