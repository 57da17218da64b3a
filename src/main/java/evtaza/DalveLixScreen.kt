/*
 * Screen entry for one DalveLixData item; each createContentFragment call builds a fresh
 * DalveLixFragment from the same data through its newInstance factory.
 */
package evtaza

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import com.beldevia.data.model.domain.useful_info.DalveLixData
import dalvelix.DalveLixFragment

class DalveLixScreen(private val dalveLix: DalveLixData) : FragmentScreen() {

    override fun createContentFragment(): Fragment {
        return DalveLixFragment.newInstance(dalveLix)
    }
}
