package app.screen

import androidx.fragment.app.Fragment
import citieslist.CitiesListFragment

/**
 * Each f() call builds a new CitiesListFragment from the stored arguments.
 */
class FragmentScreen(
    private val cityName: String? = null,
    private val popOnBack: Boolean = false,
) : jn.c_2() {
    override fun f(): Fragment? =
        CitiesListFragment.newInstance(
            cityName = cityName,
            popOnBack = popOnBack,
        )
}
