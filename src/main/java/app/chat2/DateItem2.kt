/*
 * Shows one date label as a list row. When shortFormat is true the text comes from
 * Formatters.dTimeLong, otherwise from Formatters.dDate, and alignEnd puts the text at the end or
 * start edge.
 */
package app.chat2

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.config.Formatters
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemChatDateBinding
import java.util.Date
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class DateItem2(
    private val alignEnd: Boolean,
    val date: Date,
    private val shortFormat: Boolean = false,
) : AbstractBindingItem<ItemChatDateBinding>() {

    override fun bindView(binding: ItemChatDateBinding, payloads: List<Any>) {
        with(binding.root) {
            text = if (shortFormat) {
                Formatters.dTimeLong(date)
            } else {
                Formatters.dDate(date)
            }
            gravity = if (alignEnd) Gravity.END else Gravity.START
        }
    }

    override val type: Int
        get() = R.id.chat_item_date_2

    /**
     * The identifier is rebuilt from the layout id and the date's hash on every read, so equal
     * dates give equal identifiers. The setter discards any value assigned to it.
     */
    override var identifier: Long
        get() = type.hashCode() * 31L + date.hashCode()
        set(value) {}

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemChatDateBinding =
        ItemChatDateBinding.inflate(inflater, parent, false)
}
