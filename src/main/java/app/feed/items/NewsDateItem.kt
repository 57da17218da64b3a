package app.feed.items

import app.adapter.BaseHolder
import app.adapter.BaseItem
import app.config.Formatters
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemNewsDateBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import java.util.Date

/**
 * Header row that shows one date between news entries.
 */
class NewsDateItem(
    val date: Date
) : BaseItem<ItemNewsDateBinding>() {

    override fun inflate(inflater: LayoutInflater, group: ViewGroup?): ItemNewsDateBinding {
        return ItemNewsDateBinding.inflate(inflater, group, false)
    }

    override fun createViewHolder(viewBinding: ItemNewsDateBinding): DateViewHolder {
        return DateViewHolder(viewBinding)
    }

    override fun getType(): Int = R.id.itemNewsDate

    override fun getItemId(): Long {
        // Depends only on the row type and the date. Date.hashCode comes from its millisecond
        // value, so two headers for the same instant share an id.
        return getType() * 31L + date.hashCode()
    }

    // The id is derived from the content, so it is not stored.
    override fun setItemId(id: Long) {}

    override fun bindHolder(holder: BaseHolder<ItemNewsDateBinding>, payloads: List<Any?>) {
        super.bindHolder(holder, payloads)
        (holder as DateViewHolder).bind(this)
    }

    class DateViewHolder(
        private val binding: ItemNewsDateBinding
    ) : BaseHolder<ItemNewsDateBinding>(binding) {

        fun bind(item: NewsDateItem) {
            // Assumes the layout root is a TextView, and a different root throws
            // ClassCastException here.
            val textView = itemView as TextView
            textView.text = Formatters.formatDateTimeShort(item.date)
        }
    }
}
