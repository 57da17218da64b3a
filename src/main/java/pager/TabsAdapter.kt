/*
 * Supplies ViewPager2 with one ScopedFragment per navigation tab, passing the tab's scope name and
 * the user's premium and shareholder flags, and the page count equals the size of the tab list.
 */
package pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.nav.NavTab
import org.koin.core.component.KoinComponent

internal class TabsAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle,
                        private val tabs: List<NavTab>, val isPremiumUser: Boolean, private val isShareholder: Boolean) : FragmentStateAdapter(fragmentManager, lifecycle), KoinComponent {

  override fun createFragment(position: Int): Fragment {
    // The position comes from ViewPager2 and stays within the indices of tabs, because
    // getItemCount returns the size of tabs.
    val s = tabs[position].scope
    return ScopedFragment.newInstance(s, isPremiumUser, isShareholder)
  }

  override fun getItemCount(): Int {
    return tabs.size
  }
}
