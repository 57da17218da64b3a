/*
 * Screen that opens a SelreZaFragment with the title, company id and provider type id it was built
 * with.
 */
package ui.selreza

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.drawables.SelreZaFragment

data class SelreZaScreen(
    private val title: String,
    private val companyId: String,
    private val providerTypeId: String,
) : FragmentScreen() {
    override fun createContentFragment(): Fragment {
        return SelreZaFragment.newInstance(title, companyId, providerTypeId)
    }
}
