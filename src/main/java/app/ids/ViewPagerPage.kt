/*
 * Pairs a tab title with a factory creating that page's fragment.
 */
package app.ids

import androidx.fragment.app.Fragment

data class ViewPagerPage(val tabTitle: String, val fragmentFabric: () -> Fragment)
