package app.fragments2

/**
 * Navigation of this feature; app.navigation2.SlugScreenNavigator implements it.
 */
interface SlugNavigator {
    fun openSlugScreen(slug: String)
}
