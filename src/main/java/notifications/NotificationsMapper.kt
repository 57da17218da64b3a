/*
 * Turns a list of notifications into one feed item each, in the same order, and gives every item
 * the same link-click callback passed in at construction.
 */
package notifications

import app.feed.items.NotificationItem
import app.listing.SimpleItemBuilder
import com.beldevia.data.model.domain.notifications.Notification

class NotificationsMapper(
    private val onLinkClicked: (String) -> Unit
) : SimpleItemBuilder<List<Notification>>() {

    override fun loadItems(data: List<Notification>): List<*> {
        return data
            .toItems()
    }

    private fun List<Notification>.toItems(): List<NotificationItem> {
        return this.map {
            NotificationItem(it, onLinkClicked)
        }
    }

}
