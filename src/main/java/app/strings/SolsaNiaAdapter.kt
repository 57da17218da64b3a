/*
 * Supplies ViewPager2 with one fragment per entry of the given NavSection list, getting each page
 * from a BuyerRouter resolved through Koin when the adapter is built. The pager asks for the
 * count, then calls createFragment for each position it needs.
 */
package app.strings

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.nav2.NavSection
import buyer.BuyerRouter
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Каждый раз создающий экземпляр из набора страниц для заданного индекса
 * для отображения в ViewPager2
 */
class SolsaNiaAdapter(
    fragment: Fragment,
    private val page: List<NavSection>,
) : FragmentStateAdapter(fragment), KoinComponent {
    private val fragments: BuyerRouter = get()

    override fun getItemCount(): Int = page.size

    override fun createFragment(position: Int): Fragment {
        // The position must lie within page, or the list access throws. The when below has no else
        // branch, so it covers every NavSection value.
        val destination = page[position]
        return when (destination) {
            NavSection.MAIN -> fragments.mainTab().fragment()
            NavSection.NEWS -> fragments.newsTab().fragment()
            NavSection.CATALOG -> fragments.catalogTab().fragment()
            NavSection.FAVOURITES -> fragments.favouritesTab().fragment()
            NavSection.PROJECTS -> fragments.projectsTab().fragment()
        }
    }
}
