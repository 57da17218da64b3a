/*
 * Implements MainNavigation as a set of single-step forwards. Each method builds one screen from
 * its arguments and pushes it through AppNavigator.forward. The router keeps no state of its own
 * beyond the navigator reference.
 */
package app.navigation

import emptyscreen.EmptyScreen
import mainscreen.HtmlScreen
import mainscreen.MainNavigation
import mapaddress.MapAddressScreen
import tags.TagScreen
import com.beldevia.data.model.domain.issuing_keys.DateWithZone
import app.ixlaro.IxlaRoScreen
import imageviewer.ImageViewerScreen
import java.util.Date
import routing.AppNavigator

class MainRouter(private val navigator: AppNavigator): MainNavigation {

    override fun openTagScreen(tag: String, id: String, zone: DateWithZone?) {
        // The zone may be null and is handed to TagScreen unchanged.
        navigator.forward(TagScreen(tag, id, zone))
    }

    override fun openMapAddress(address: String, coordinate: String, icon: String) {
        navigator.forward(MapAddressScreen(address, coordinate, icon))
    }

    override fun openTicket(ticketId: String, html: String, availableDate: Date, timeZone: String) {
        // All four ticket fields are passed to IxlaRoScreen in the same order they arrive.
        navigator.forward(IxlaRoScreen(ticketId, html, availableDate, timeZone))
    }

    override fun openEmptyScreen() {
        navigator.forward(EmptyScreen())
    }

    override fun openUrl(url: String) {
        navigator.forward(ImageViewerScreen(url))
    }

    override fun openHtml(html: String) {
        navigator.forward(HtmlScreen(html))
    }
}
