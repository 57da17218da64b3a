/*
 * Renders a quiz question title, appending the scale range "(from 1 to N)" when scaleCount is
 * known and an asterisk in the theme's error colour when an answer is required.
 */
package app.metrics

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ids.getThemeColor
import app.logging.Logger
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemQuizTextBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class TextItem(
    val text: String,
    val required: Boolean,
    val scaleCount: Int?,
) : AbstractBindingItem<ItemQuizTextBinding>() {
    override val type: Int = R.id.text_item_id

    /**
     * Derived from the text, so two text items with the same wording share an identifier; writes
     * are ignored.
     */
    override var identifier: Long
        set(value) {}
        get() = type * 31L + text.hashCode()


    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemQuizTextBinding {
        return ItemQuizTextBinding.inflate(inflater, parent, false)
    }

    override fun bindView(viewBinding: ItemQuizTextBinding, payload: List<Any>) =
        bind(viewBinding, payload)

    fun bind(viewBinding: ItemQuizTextBinding, payload: List<Any>) {
        super.bindView(viewBinding, payload)
        // Example: text "Rate", scaleCount 5 and required true give "Rate (от 1 до 5)*", with only
        // the asterisk coloured.
        val resultText = SpannableStringBuilder(text)
        if (scaleCount != null) {
            resultText.append(" (от 1 до $scaleCount)")
        } else {
            Logger.e("Scale count is null")
        }
        if (required) {
            resultText.append(
                "*",
                ForegroundColorSpan(viewBinding.root.context.getThemeColor(R.attr.errorColor)),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        viewBinding.root.text = resultText
    }
}
