package ui.requests.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.requests.renderOutageItem
import com.beldevia.data.model.domain.requests.ServiceRequest
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemUserOutageBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder

class OutageRequestItem(
    val request: ServiceRequest,
    val onClick: (ServiceRequest) -> Unit,
) : AbstractBindingItem<ItemUserOutageBinding>() {

    override val type: Int
        get() = R.id.itemOutage

    override fun createBinding(inflater: LayoutInflater, parentV: ViewGroup?): ItemUserOutageBinding {
        return ItemUserOutageBinding.inflate(inflater, parentV, false)
    }

    override fun getViewHolder(viewBinding: ItemUserOutageBinding): BindingViewHolder<ItemUserOutageBinding> {
        return OutageViewHolder(viewBinding)
    }

    /**
     * Combines the view type with the request id so a request keeps the same id across rebuilds
     * and the two item kinds get separate ids; type 2 and hash 5 would give 67. Writes are
     * ignored.
     */
    override var identifier: Long
        get() = (type.toLong() * 31L) + request.id.hashCode()
        set(value) {}

    override fun bindView(holder: BindingViewHolder<ItemUserOutageBinding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        (holder as OutageViewHolder).bindItem(this)
    }

    override fun unbindView(holder: BindingViewHolder<ItemUserOutageBinding>) {
        super.unbindView(holder)
        (holder as OutageViewHolder).unbindItem(this)
    }

    /**
     * Inner so the click handler can come from the item that created this holder; the handler
     * passed to rendering is that item's, not the bound item's.
     */
    inner class OutageViewHolder(private val itemBinding: ItemUserOutageBinding) : BindingViewHolder<ItemUserOutageBinding>(itemBinding) {
        fun bindItem(item: OutageRequestItem) {
            // Replaces the content on every bind, so a recycled view shows only the newly bound
            // request.
            itemBinding.root.setContent {
                renderOutageItem(
                    item.request,
                    { this@OutageRequestItem.onClick(item.request) },
                )
            }
        }

        fun unbindItem(item: OutageRequestItem) {
        }
    }
}
