package app.screens2

import com.beldevia.data.model.domain.issuing_keys.DateWithZone

/**
 * Where the key-issue screens go (implemented by `app/navigation2/DocumentNavigatorImpl.kt`; no
 * file held the interface): the date picker, a place on the map, the empty screen, a page by its
 * link and an HTML text.
 */
interface BillsRepository {
    fun openDateZone(tag: String, id: String, zone: DateWithZone?)
    fun openMap(address: String, coordinate: String, icon: String)
    fun openEmptyScreen()
    fun openWebPage(url: String)
    fun openHtml(html: String)
}
