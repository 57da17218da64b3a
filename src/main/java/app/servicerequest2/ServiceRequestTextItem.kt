/*
 * Shows one UiText as a row in the layout-resource style of FastAdapter item. The adapter inflates
 * layoutRes, getViewHolder wraps the view, and the holder resolves the text against the view's
 * context on every bind.
 */
package app.servicerequest2

import android.view.View
import android.widget.TextView
import app.notification2.UiText
import com.beldevia.strana_android.R
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

internal class ServiceRequestTextItem(val text: UiText) :
    AbstractItem<ServiceRequestTextItem.ServiceRequestTextViewHolder>() {
    override val type: Int = R.id.item_service_request_text
    
    override val layoutRes: Int get() = R.layout.item_service_request_text
    
    override fun getViewHolder(v: View): ServiceRequestTextViewHolder {
        return ServiceRequestTextViewHolder(v)
    }
    
    override var identifier: Long
        set(value) {}
        get() = type.toLong() * 31 + text.hashCode()

    
    /**
     * bindView casts itemView to TextView, so the root view of item_service_request_text must be a
     * TextView.
     */
    class ServiceRequestTextViewHolder(private val containerView: View) :
        FastAdapter.ViewHolder<ServiceRequestTextItem>(containerView) {
        override fun bindView(item: ServiceRequestTextItem, payloads: List<Any>) {
            (itemView as TextView).text = item.text.resolve(itemView.context)
        }
        
        // Nothing is cleared on unbind, because the next bind overwrites the text.
        override fun unbindView(item: ServiceRequestTextItem) {}
    }
}
