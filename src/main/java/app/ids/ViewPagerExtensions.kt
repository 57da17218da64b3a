/*
 * Wires a ViewPager2 to a TabLayout from a list of pages: a FragmentStateAdapter creates each
 * page's fragment on demand through its factory, and TabLayoutMediator labels each tab with that
 * page's title.
 */
package app.ids

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator

fun ViewPager2.bindPagesToTabs(fragment: Fragment, tabLayout: TabLayout, vararg pages: ViewPagerPage) {
    adapter = object : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = pages.size
        override fun createFragment(position: Int): Fragment = pages[position].fragmentFabric()
    }
    TabLayoutMediator(tabLayout, this) { tab, position -> tab.setText(pages[position].tabTitle) }.attach()
}
