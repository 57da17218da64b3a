package app.servicerequest2

import android.view.View
import android.widget.TextView
import app.list.items.ItemAdapter
import app.notification2.UiText
import com.beldevia.strana_android.R
import items.AbstractItem

internal class ServiceRequestTextItem(val text: UiText) :
    AbstractItem<ServiceRequestTextItem.ServiceRequestTextViewHolder>() {
    override val type: Int = R.id.item_service_request_text
    
    override fun getLayoutRes(): Int = R.layout.item_service_request_text
    
    override fun getViewHolder(v: View): ServiceRequestTextViewHolder {
        return ServiceRequestTextViewHolder(v)
    }
    
    /**
     * Done in Long math, so there is no Int overflow. For example, type 5 and hash 7 give 162.
     * Items with equal text share an identifier.
     */
    override fun getIdentifier(): Long = type.toLong() * 31 + text.hashCode()

    /**
     * Ignored, so the identifier is always derived from the type and the text.
     */
    override fun setIdentifier(identifier: Long) {}
    
    class ServiceRequestTextViewHolder(private val containerView: View) :
        ItemAdapter.ViewHolder<ServiceRequestTextItem>(containerView) {
        /**
         * All binding happens here. It casts the item's root view, so the layout root must be a
         * TextView.
         */
        override fun bindWithPayloads(item: ServiceRequestTextItem, payloads: List<Any>) {
            (itemView as TextView).text = item.text.resolve(itemView.context)
        }
        
        override fun bind(item: ServiceRequestTextItem) {}
    }
}
