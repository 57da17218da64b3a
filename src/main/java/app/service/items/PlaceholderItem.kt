/*
 * An empty list row built from item_placeholder. Its view holder binds and unbinds nothing, so
 * instances differ only in their identifier, which comes from type and parentId.
 */
package app.service.items

import android.view.View
import com.beldevia.strana_android.R
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter

class PlaceholderItem(
    val parentId: String,
) : AbstractItem<PlaceholderItem.PlaceholderViewHolder>() {

    override var identifier: Long
        set(value) {}
        get() = type.hashCode() * 31L + parentId.hashCode()

    override val type: Int get() = R.id.placeholderItem


    override val layoutRes: Int get() = R.layout.item_placeholder

    override fun getViewHolder(view: View): PlaceholderViewHolder {
        return PlaceholderViewHolder(view)
    }

    /**
     * The holder keeps no state, so bindView and unbindView have nothing to set or clear.
     */
    class PlaceholderViewHolder(
        private val containerView: View
    ) : FastAdapter.ViewHolder<PlaceholderItem>(containerView) {

        override fun bindView(item: PlaceholderItem, payloads: List<Any>) {}

        override fun unbindView(item: PlaceholderItem) {}
    }
}
