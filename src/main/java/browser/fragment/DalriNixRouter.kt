package browser.fragment

/**
 * Navigation of this feature; app.navigation2.UrlNavigator implements it.
 */
interface DalriNixRouter {
    fun openImageViewer(url: String)
}
