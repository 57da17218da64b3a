package app.screen

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import citieslist.CitiesListFragment

/**
 * The buyer's city choice; isNested makes the choice forced (the screen cannot be left without a city).
 */
class ListingScreen(private val isNested: Boolean = false) : FragmentScreen() {
    override fun createContentFragment(): Fragment = CitiesListFragment.newInstance(null, isNested)
}
