package intercom.fragment

import com.beldevia.data.model.domain.issuing_keys.DateWithZone

/**
 * Screens opened from the key-issue recording flow; app.navigation2.DetailsNavigator implements it.
 */
interface Router {
    fun openWithZone(tag: String, id: String, zone: DateWithZone?)

    fun openMap(address: String, coordinate: String, icon: String)

    fun openImage(imageUrl: String)

    fun openTicket(ticketId: String)
}
