/*
 * A list row that shows one date as a single text line. The adapter inflates the binding and wraps
 * it in DateViewHolder. On each bind, bindView hands the item to that holder, which formats the
 * date into the row's text.
 */
package app.feed.items

import app.config.Formatters
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemNewsDateBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import java.util.Date
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder

class NewsDateItem(
    val date: Date
) : AbstractBindingItem<ItemNewsDateBinding>() {

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ItemNewsDateBinding {
        return ItemNewsDateBinding.inflate(inflater, group, false)
    }

    override fun getViewHolder(viewBinding: ItemNewsDateBinding): DateViewHolder {
        return DateViewHolder(viewBinding)
    }

    override val type: Int get() = R.id.itemNewsDate

    override var identifier: Long
        set(value) {}
        get() {
        // Equal dates give equal ids, so two date rows for the same instant count as the same
        // item.
        return type * 31L + date.hashCode()
    }

    // The id is derived from the content, so it is not stored.

    override fun bindView(holder: BindingViewHolder<ItemNewsDateBinding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        (holder as DateViewHolder).bind(this)
    }

    class DateViewHolder(
        binding: ItemNewsDateBinding
    ) : BindingViewHolder<ItemNewsDateBinding>(binding) {

        fun bind(item: NewsDateItem) {
            // The layout root must itself be a TextView, or this cast throws.
            val textView = itemView as TextView
            textView.text = Formatters.dShortTime(item.date)
        }
    }
}
