package app.screen

import androidx.fragment.app.Fragment
import citieslist.CitiesListFragment

/**
 * Each createContentFragment() call builds a new CitiesListFragment from the stored arguments.
 */
class FragmentScreen(
    private val cityName: String? = null,
    private val popOnBack: Boolean = false,
) : app.bundle.FragmentScreen() {
    override fun createContentFragment(): Fragment =
        CitiesListFragment.newInstance(
            tag = cityName,
            forceSelect = popOnBack,
        )
}
