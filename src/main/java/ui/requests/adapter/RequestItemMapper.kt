package ui.requests.adapter

import app.listing.ItemBuilder
import com.beldevia.data.model.domain.requests.ServiceRequest
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class RequestItemMapper(
    private val onClick: (ServiceRequest) -> Unit,
    private val showTyped: Boolean,
) : ItemBuilder<List<ServiceRequest>>() {

    /**
     * Requests with a requestType become outage items, but only when showTyped is set; otherwise
     * they are dropped. Plain requests are rated out of 5.
     */
    override fun loadItems(data: List<ServiceRequest>): List<AbstractBindingItem<*>> {
        return data
            .filter { it.requestType == null || showTyped }
            .map {
                if (it.requestType == null) {
                    RequestItem(it, 5)
                } else {
                    OutageRequestItem(it, onClick)
                }
            }
    }
}
