/*
 * Renders one radio-style quiz option with a title, a checked state, an optional image and
 * last-option styling, and exposes its fields through MetricsSource. bindView passes the item to
 * RadioOptionHolder, which sets every visual property on each bind, so a recycled view keeps
 * nothing from its previous item.
 */
package app.metrics

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.updatePadding
import app.ids.dpToPx
import app.ids.resolveThemeResourceId
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemQuizRadioButtonOptionBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder

class RadioOptionItem(
    val text: String,
    val group: Int,
    val slot: Int,
    val checked: Boolean,
    val selected: Boolean,
    val imageUrl: String?,
) : AbstractBindingItem<ItemQuizRadioButtonOptionBinding>(), MetricsSource {
    override val type: Int = R.id.survey_radio_option_item_id

    /**
     * getWidth returns group, getHeight returns slot and isVisible returns checked; MetricsSource
     * callers receive these values under those names.
     */
    override fun getWidth(): Int = group

    override fun getHeight(): Int = slot

    override fun isVisible(): Boolean = checked


    /**
     * Writes are ignored; the id is built from group and slot, for example group 2, slot 3 gives
     * 2*31+3 = 65.
     */
    override var identifier: Long
        set(value) {}
        get() = group * 31L + slot

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemQuizRadioButtonOptionBinding {
        return ItemQuizRadioButtonOptionBinding.inflate(inflater, parent, false)
    }

    override fun getViewHolder(viewBinding: ItemQuizRadioButtonOptionBinding) = RadioOptionHolder(viewBinding)

    override fun bindView(holder: BindingViewHolder<ItemQuizRadioButtonOptionBinding>, payload: List<Any>) {
        super.bindView(holder, payload)
        (holder as RadioOptionHolder).bind(this)
    }

    class RadioOptionHolder(itemBinding: ItemQuizRadioButtonOptionBinding) :
        BindingViewHolder<ItemQuizRadioButtonOptionBinding>(itemBinding) {
        fun bind(item: RadioOptionItem) {
            with(binding) {
                title.text = item.text
                checkbox.isChecked = item.checked
                // checked chooses the inner layout's background and the checkbox state, while
                // selected separately chooses the root's background and padding.
                val background = if (item.checked) {
                    R.drawable.background_quiz_radio_button_selected
                } else {
                    R.drawable.background_quiz_radio_button_unselected
                }
                layout.setBackgroundResource(background)
                val root = itemView
                root.setBackgroundResource(
                    if (item.selected) R.drawable.background_quiz_last_option
                    else R.drawable.background_quiz_not_last_option
                )
                // Only an item flagged selected gets 24dp of bottom padding; others get 0, which
                // clears padding left over from a recycled view.
                val bottomPadding = if (item.selected) 24.dpToPx() else 0
                root.updatePadding(bottom = bottomPadding)
                // The image container is hidden when imageUrl is null or empty, yet the Glide load
                // still runs with that value. The theme's shimmer drawable serves as both the
                // placeholder and the error image.
                roundRect.isGone = item.imageUrl.isNullOrEmpty()
                val shimmer = ContextCompat.getDrawable(image.context, image.context.resolveThemeResourceId(R.attr.shimmer))
                Glide.with(image)
                    .load(item.imageUrl)
                    .apply(
                        RequestOptions()
                            .centerCrop()
                            .placeholder(shimmer)
                            .error(shimmer)
                    )
                    .into(image)
            }
        }
    }
}
