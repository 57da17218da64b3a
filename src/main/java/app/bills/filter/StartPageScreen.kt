/*
 * Defines a screen whose content is a BillsMainV2Fragment opened on the given start page, which
 * defaults to BILLS.
 */
package app.bills.filter

import androidx.fragment.app.Fragment
import bills.BillsMainV2Fragment
import app.bundle.FragmentScreen

class StartPageScreen(
    private val startPage: BillFilterType = BillFilterType.BILLS
) : FragmentScreen() {
    override fun createContentFragment(): Fragment = BillsMainV2Fragment.newInstance(startPage)
}
