package buyer

import app.bundle.FragmentScreen

/**
 * Navigation of this feature; app.navigation2.GlobalNavigationImpl implements it.
 */
interface GlobalNavigation {
    fun openOnboarding()

    fun getRootScreen(): FragmentScreen

    fun getProfileScreen(): FragmentScreen

    fun getSupportScreen(): FragmentScreen

    fun getSettingsScreen(): FragmentScreen

    fun getFavoritesScreen(): FragmentScreen
}
