/*
 * Shows one block of styled text in a request's details. It either resolves a plain text or builds
 * a day-count phrase from a number, sets the result as HTML and then applies a theme text
 * appearance.
 */
package app.servicerequest2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.annotation.IdRes
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServiceRequestTextBlockBinding
import app.notification2.UiText
import app.ids.TextStyler
import kotlin.math.abs
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ServiceRequestTextBlockItem(
    private val text: UiText = UiText.StringText(""),
    @AttrRes private val textAppearance: Int = R.attr.textAppearanceBody,
    private val count: Int? = null
) : AbstractBindingItem<ItemServiceRequestTextBlockBinding>() {

    override var identifier: Long
        set(value) {}
        get() = type.hashCode().toLong() * 31 + text.hashCode()


    @get:IdRes
    override val type: Int get() = R.id.service_request_text_block_id

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemServiceRequestTextBlockBinding {
        return ItemServiceRequestTextBlockBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemServiceRequestTextBlockBinding, payloads: List<Any>) {
        // A non-null count takes priority, and the text is then ignored.
        val formattedText = count
            ?.let { count -> formatQuantity(count, binding) }
            ?: text.resolve(binding.tvContent.context)
        binding.tvContent.apply {
            setHtml(formattedText)
            TextStyler.applyStyle(this, textAppearance)
        }
    }

    private fun formatQuantity(count: Int, binding: ItemServiceRequestTextBlockBinding): String {
        // A positive count takes one prefix string, and zero or a negative count takes the other.
        // For example, -3 takes the brief string, and its magnitude, 3, both selects the plural
        // form and fills the number.
        val operator = if (count > 0) {
            binding.tvContent.context.getString(R.string.service_request_date_close_colon)
        } else {
            binding.tvContent.context.getString(R.string.service_request_date_close_brief)
        }
        return binding.tvContent.context
            .resources
            .getQuantityString(
                R.plurals.service_request_days_open,
                abs(count),
                operator, abs(count)
            )
    }
}
