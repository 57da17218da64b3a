/*
 * Renders one checkbox answer of a quiz as a FastAdapter row and also implements MetricsSource,
 * whose overrides expose the item's private fields: getWidth returns parentId, getHeight returns
 * optionId and isVisible returns isChecked. The rest of the item reads the data only through these
 * overrides, both for the identifier and for the checked state on screen. bindView passes this
 * item to CheckboxViewHolder.bindItem, which sets the label, the checkbox, two backgrounds, the
 * padding and an optional Glide image.
 */
package app.metrics

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import app.ids.dpToPx
import app.ids.resolveThemeResourceId
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemQuizCheckboxOptionBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder

class QuizCheckboxOptionItem(
    val text: String,
    private val optionId: Int,
    private val parentId: Int,
    private val isChecked: Boolean,
    override var isSelected: Boolean,
    val imageUrl: String?
) : AbstractBindingItem<ItemQuizCheckboxOptionBinding>(), MetricsSource {

    override fun getWidth(): Int = parentId

    override fun getHeight(): Int = optionId

    /**
     * The identifier below ignores this type and combines only the two ids: optionId 3 and
     * parentId 7 give 3*31+7 = 100.
     */
    override val type: Int
        get() = R.id.item_quiz_checkbox_option

    // The identifier is derived from the content, so assignments are ignored.
    override var identifier: Long
        get() = getHeight().toLong() * 31L + getWidth().toLong()
        set(value) {}

    override fun isVisible(): Boolean = isChecked

    override fun bindView(holder: BindingViewHolder<ItemQuizCheckboxOptionBinding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder as CheckboxViewHolder
        holder.bindItem(this)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemQuizCheckboxOptionBinding {
        return ItemQuizCheckboxOptionBinding.inflate(inflater, parent, false)
    }

    override fun getViewHolder(viewBinding: ItemQuizCheckboxOptionBinding): CheckboxViewHolder {
        return CheckboxViewHolder(viewBinding)
    }

    class CheckboxViewHolder(private val itemBinding: ItemQuizCheckboxOptionBinding) :
        BindingViewHolder<ItemQuizCheckboxOptionBinding>(itemBinding) {

        fun bindItem(item: QuizCheckboxOptionItem) {
            // The checked state picks the inner content background, while the selection flag
            // separately picks the outer background and the 24dp bottom padding.
            val backgroundRes = if (item.isVisible()) R.drawable.background_answer_option
            else R.drawable.background_quiz_unanswered_option
            val rootBackgroundRes = if (item.isSelected) R.drawable.rounded_r16_corner else R.drawable.rounded_r16_corner_strock

            with(binding) {
                label.text = item.text
                // isChecked is a private val and nothing here listens for taps, so showing a
                // different checked state takes a new item.
                checkbox.isChecked = item.isVisible()
                content.setBackgroundResource(backgroundRes)
                root.setBackgroundResource(rootBackgroundRes)
                root.updatePadding(bottom = if (item.isSelected) 24.dpToPx() else 0)

                rectImage.isVisible = !item.imageUrl.isNullOrEmpty()
                // Theme attribute resolved to the placeholder and error drawable.
                val placeholder = icon.context.resolveThemeResourceId(2130969263)
                // One theme-resolved drawable serves as both placeholder and error image, and the
                // image is always cropped to a circle.
                val options = RequestOptions().circleCrop().placeholder(placeholder).error(placeholder)
                Glide.with(icon).load(item.imageUrl).apply(options).into(icon)
            }
        }
    }
}
