package app.ids

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.d_2
import pager.FragmentPageAdapter

fun ViewPager2.bindPagesToTabs(fragment: Fragment, tabLayout: TabLayout, vararg pages: ViewPagerPage) {
    adapter = object : FragmentPageAdapter(fragment) {
        override fun getItemCount(): Int = pages.size
        override fun createFragment(position: Int): Fragment = pages[position].fragmentFabric()
    }
    // Tab titles follow the pages argument by position, matching the adapter's fragments.
    d_2(tabLayout, this) { tab, position -> tab.t(pages[position].tabTitle) }.a()
}
