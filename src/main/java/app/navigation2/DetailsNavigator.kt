/*
 * Implements Router by opening one detail screen per call with RootNavigator.setScreen, passing
 * the arguments straight to the screen constructor.
 */
package app.navigation2

import app.screens2.TicketScreen
import app.calendar2.CalendarEventScreen
import com.beldevia.data.model.domain.issuing_keys.DateWithZone
import imageviewer2.ImageViewerScreen
import intercom.fragment.Router
import navigation4.RootNavigator
import place.navigation.PlaceScreen

class DetailsNavigator(private val navigator: RootNavigator) : Router {

    /**
     * A null zone is allowed and reaches CalendarEventScreen as null.
     */
    override fun openWithZone(tag: String, id: String, zone: DateWithZone?) {
        navigator.setScreen(CalendarEventScreen(tag, id, zone))
    }

    override fun openMap(address: String, coordinate: String, icon: String) {
        navigator.setScreen(PlaceScreen(address, coordinate, icon))
    }

    override fun openImage(imageUrl: String) {
        navigator.setScreen(ImageViewerScreen(imageUrl))
    }

    override fun openTicket(ticketId: String) {
        // TicketScreen always receives false as its second argument from this router.
        navigator.setScreen(TicketScreen(ticketId, false))
    }
}
