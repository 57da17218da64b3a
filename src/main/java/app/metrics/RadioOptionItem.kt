package app.metrics

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.updatePadding
import app.extensions.dp
import app.extensions.getDrawableAttribute
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemQuizRadioButtonOptionBinding
import q9.a_2
import q9.b_2

class RadioOptionItem(
    val text: String,
    override val group: Int,
    override val slot: Int,
    override val checked: Boolean,
    val selected: Boolean,
    val imageUrl: String?,
) : a_2<ItemQuizRadioButtonOptionBinding>(), MetricsSource {
    override val type: Int = R.id.survey_radio_option_item_id

    override fun j(argument: Long) = Unit

    /**
     * Combines group and slot; group 2, slot 3 gives 2 * 31 + 3 = 65.
     */
    override fun b(): Long = group * 31L + slot

    override fun t(inflater: LayoutInflater, parent: ViewGroup?): ItemQuizRadioButtonOptionBinding {
        return ItemQuizRadioButtonOptionBinding.inflate(inflater, parent, false)
    }

    override fun x(viewBinding: ItemQuizRadioButtonOptionBinding) = RadioOptionHolder(viewBinding)

    override fun s(holder: b_2<ItemQuizRadioButtonOptionBinding>, payload: MutableList<Any>) {
        super.s(holder, payload)
        (holder as RadioOptionHolder).bind(this)
    }

    class RadioOptionHolder(itemBinding: ItemQuizRadioButtonOptionBinding) :
        b_2<ItemQuizRadioButtonOptionBinding>(itemBinding) {
        fun bind(item: RadioOptionItem) {
            with(b()) {
                title.text = item.text
                radioButton.isChecked = item.checked
                // checked drives the inner container and radio button, while selected separately
                // drives the outer background and bottom padding.
                val background = if (item.checked) {
                    R.drawable.background_quiz_radio_button_selected
                } else {
                    R.drawable.background_quiz_radio_button_unselected
                }
                radioContainer.setBackgroundResource(background)
                val root = itemView
                root.setBackgroundResource(
                    if (item.selected) R.drawable.background_quiz_last_option
                    else R.drawable.background_quiz_not_last_option
                )
                // Padding is reset to 0 when not selected so a recycled view does not keep the 24
                // dp.
                val bottomPadding = if (item.selected) 24.dp() else 0
                root.updatePadding(bottom = bottomPadding)
                // The image container is hidden for a null or empty URL, but the load still runs.
                rectImage.isGone = item.imageUrl.isNullOrEmpty()
                val shimmer = logoImageView.context.getDrawableAttribute(R.attr.shimmer)
                // Glide replaces any earlier request on this view, so a recycled row does not show
                // the previous image. The shimmer serves as both placeholder and error image.
                Glide.with(logoImageView)
                    .load(item.imageUrl)
                    .apply(
                        RequestOptions()
                            .c()
                            .placeholder(shimmer)
                            .error(shimmer)
                    )
                    .into(logoImageView)
            }
        }
    }
}
