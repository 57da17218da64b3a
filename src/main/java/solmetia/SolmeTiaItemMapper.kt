/*
 * Turns a SolmeTiaInfo into list rows in a fixed order: the enable toggle, the BLE status, the GPS
 * status, a section title, then one row per object status. loadItems, the ItemBuilder hook, hands
 * its work to buildItems.
 */
package solmetia

import app.listing.ItemBuilder
import app.notification2.UiText
import com.beldevia.strana_android.R
import solmetia.adapter.ObjectStatusItem
import solmetia.adapter.SectionTitleItem
import solmetia.adapter.ServiceStatusItem
import solmetia.adapter.ToggleItem

class SolmeTiaItemMapper : ItemBuilder<SolmeTiaInfo>() {
    override fun loadItems(data: SolmeTiaInfo): List<Any> {
        return buildItems(data)
    }

    fun buildItems(data: SolmeTiaInfo): List<Any> {
        val items = mutableListOf<Any>()
        items.add(ToggleItem(UiText.ResIdText(R.string.keyless_access_enable_toggle_title), data.enabled))
        items.add(ServiceStatusItem(data.serviceBle))
        items.add(ServiceStatusItem(data.serviceGps))
        items.add(SectionTitleItem(UiText.ResIdText(R.string.keyless_access_rental_objects_section_title)))
        // An empty objectStatuses list still yields the four fixed rows, ending with the section
        // title.
        data.objectStatuses.forEach { status ->
            items.add(ObjectStatusItem(status))
        }
        return items
    }
}
