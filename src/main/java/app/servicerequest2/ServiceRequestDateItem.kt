/*
 * Renders one date as a styled text row. Two flags pick one of three Formatters methods, and a
 * theme text appearance is applied after the text is set. The item binds straight to the view
 * binding without a custom holder.
 */
package app.servicerequest2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.AttrRes
import app.config.Formatters
import app.ids.TextStyler
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServiceRequestTextBlockBinding
import java.util.Date
import java.util.TimeZone
import com.mikepenz.fastadapter.binding.AbstractBindingItem

internal class ServiceRequestDateItem(
    private val date: Date,
    private val timeZone: TimeZone?,
    private val useShortFormat: Boolean = true,
    private val useFullFormat: Boolean = false,
    @AttrRes private val textAppearance: Int = R.attr.textAppearanceRegular16,
) : AbstractBindingItem<ItemServiceRequestTextBlockBinding>() {
    override val type: Int = R.id.item_service_request_date
    
    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?,
    ): ItemServiceRequestTextBlockBinding {
        return ItemServiceRequestTextBlockBinding.inflate(inflater, group, false)
    }
    
    override fun bindView(viewBinding: ItemServiceRequestTextBlockBinding, payloads: List<Any>) {
        // useFullFormat wins over useShortFormat. With the defaults (short true, full false),
        // dTimeLongIn is used, and dShort is used only when both flags are false.
        viewBinding.tvContent.text = when {
            useFullFormat -> Formatters.dFullIn(date, timeZone)
            useShortFormat -> Formatters.dTimeLongIn(date, timeZone)
            else -> Formatters.dShort(date, timeZone)
        }
        TextStyler.applyStyle(viewBinding.tvContent, textAppearance)
    }
    
    /**
     * The id depends only on the type and the date, so two items with the same date but different
     * formats or styles share an id.
     */
    override var identifier: Long
        set(value) {}
        get() = type.toLong() * 31 + date.hashCode()

}
