package app.service.items

import adapter.BaseHolder
import adapter.BaseItem
import android.view.LayoutInflater
import android.view.ViewGroup
import com.beldevia.strana_android.databinding.ItemServiceContentPlainTextBinding
import logging.Logger

class ServiceContentPlainTextItem(
    val content: String
): BaseItem<ItemServiceContentPlainTextBinding>() {

    override fun create(inflater: LayoutInflater, parent: ViewGroup?): ItemServiceContentPlainTextBinding {
        return ItemServiceContentPlainTextBinding.inflate(inflater, parent, false)
    }

    override fun getType() = 2131362447

    override fun createViewHolder(viewBinding: ItemServiceContentPlainTextBinding) = ViewHolder(viewBinding)

    /**
     * Multiplying by 31L makes the sum a Long. Any change to content gives a new id, so edited
     * text is treated as a different row. Items with equal content share an id.
     */
    override fun getId(): Long = getType() * 31L + content.hashCode()

    // Идентификатор вычисляется из содержимого, установка игнорируется
    override fun setId(id: Long) {}

    override fun bindView(holder: BaseHolder<ItemServiceContentPlainTextBinding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        (holder as ViewHolder).bind(this)
    }

    class ViewHolder(private val itemBinding: ItemServiceContentPlainTextBinding) :
        BaseHolder<ItemServiceContentPlainTextBinding>(itemBinding) {

        fun bind(item: ServiceContentPlainTextItem) {
            Logger.log("TESTING bind text ${item.content}")
            binding.plainText.setText(item.content)
        }
    }

}
