/*
 * Navigation screen whose content is a ParkingFragment, built from the stored id and
 * CategoryFilter each time the base screen asks for it.
 */
package app.navigation

import androidx.fragment.app.Fragment
import app.filter.CategoryFilter
import app.bundle.FragmentScreen as BaseFragmentScreen
import unnamed.ParkingFragment

class FragmentScreen(private val id: String, private val type: CategoryFilter) :
    BaseFragmentScreen() {
    override fun createContentFragment(): Fragment {
        return ParkingFragment.newInstance(id, type)
    }
}
