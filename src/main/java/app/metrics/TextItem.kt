package app.metrics

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import app.extensions.getColorAttribute
import app.logging.Logger
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemQuizTextBinding
import q9.a_2

class TextItem(
    val text: String,
    val required: Boolean,
    val scaleCount: Int?,
) : a_2<ItemQuizTextBinding>() {
    override val type: Int = R.id.text_item_id

    /**
     * Items with equal text give the same value.
     */
    override fun b() = type * 31L + text.hashCode()

    override fun j(argument: Long) = Unit

    override fun t(inflater: LayoutInflater, parent: ViewGroup?): ItemQuizTextBinding {
        return ItemQuizTextBinding.inflate(inflater, parent, false)
    }

    override fun r(viewBinding: ItemQuizTextBinding, payload: MutableList<Any>) =
        bind(viewBinding, payload)

    fun bind(viewBinding: ItemQuizTextBinding, payload: MutableList<Any>) {
        super.r(viewBinding, payload)
        val resultText = SpannableStringBuilder(text)
        // scaleCount 5 appends " (от 1 до 5)". A null count leaves the range off and is only
        // logged.
        if (scaleCount != null) {
            resultText.append(" (от 1 до $scaleCount)")
        } else {
            Logger.e("Scale count is null")
        }
        // The asterisk alone takes the error colour. The span is inclusive at both ends.
        if (required) {
            resultText.append(
                "*",
                ForegroundColorSpan(viewBinding.root.context.getColorAttribute(R.attr.errorColor)),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        viewBinding.root.text = resultText
    }
}
