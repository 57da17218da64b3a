/*
 * Shows a read-only block of plain text as a FastAdapter row; bindView hands the item to
 * ViewHolder.bind, which logs the content and writes it into the text view.
 */
package app.service.items

import android.view.LayoutInflater
import android.view.ViewGroup
import com.beldevia.strana_android.databinding.ItemServiceContentPlainTextBinding
import logging.Logger
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder

class ServiceContentPlainTextItem(
    val content: String
): AbstractBindingItem<ItemServiceContentPlainTextBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemServiceContentPlainTextBinding {
        return ItemServiceContentPlainTextBinding.inflate(inflater, parent, false)
    }

    override val type: Int get() = 2131362447

    override fun getViewHolder(viewBinding: ItemServiceContentPlainTextBinding) = ViewHolder(viewBinding)

    /**
     * Built from the fixed type and the content hash, so equal content gives equal identifiers;
     * for content "a", whose hash is 97, the result is type * 31 + 97. Assignments are ignored.
     */
    override var identifier: Long
        set(value) {}
        get() = type * 31L + content.hashCode()

    // Идентификатор вычисляется из содержимого, установка игнорируется

    override fun bindView(holder: BindingViewHolder<ItemServiceContentPlainTextBinding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        (holder as ViewHolder).bind(this)
    }

    class ViewHolder(private val itemBinding: ItemServiceContentPlainTextBinding) :
        BindingViewHolder<ItemServiceContentPlainTextBinding>(itemBinding) {

        fun bind(item: ServiceContentPlainTextItem) {
            Logger.log("TESTING bind text ${item.content}")
            binding.plainText.setText(item.content)
        }
    }

}
