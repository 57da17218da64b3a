/*
 * Renders one quiz answer option as a FastAdapter row once results are known. The row shows the
 * option text, its share of answers either as a one-decimal number or as a whole percent, a bar
 * whose end is a ConstraintLayout guideline, a tick for the user's own pick and an optional
 * circular Glide image. The item supplies its type, a content-derived identifier, the binding
 * inflation and its own view holder. bindView casts the holder it receives to that holder and
 * leaves every view update to bindItem.
 */
package app.metrics

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import app.ids.dpToPx
import app.ids.resolveThemeResourceId
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.beldevia.data.model.domain.news.QuizOptionResult
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemQuizAnsweredOptionBinding
import kotlin.math.roundToInt
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder

class QuizAnsweredOptionItem(
    val option: QuizOptionResult,
    override var isSelected: Boolean,
    val points: Int?,
    val imageUrl: String?
) : AbstractBindingItem<ItemQuizAnsweredOptionBinding>() {

    override val type: Int
        get() = R.id.item_quiz_answered_option

    // The identifier is derived from the content, so assignments are ignored.
    override var identifier: Long
        get() = (type.toLong() * 31L) + option.id.hashCode().toLong()
        set(value) {}

    override fun bindView(holder: BindingViewHolder<ItemQuizAnsweredOptionBinding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        // The cast relies on getViewHolder having created this holder; any other holder type
        // arriving here throws ClassCastException.
        holder as QuizAnsweredOptionViewHolder
        holder.bindItem(this)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemQuizAnsweredOptionBinding {
        return ItemQuizAnsweredOptionBinding.inflate(inflater, parent, false)
    }

    override fun getViewHolder(viewBinding: ItemQuizAnsweredOptionBinding): QuizAnsweredOptionViewHolder {
        return QuizAnsweredOptionViewHolder(viewBinding)
    }

    class QuizAnsweredOptionViewHolder(private val itemBinding: ItemQuizAnsweredOptionBinding) :
        BindingViewHolder<ItemQuizAnsweredOptionBinding>(itemBinding) {

        fun bindItem(item: QuizAnsweredOptionItem) {
            val text = item.option.text
            // A missing percent counts as zero, so the text reads 0.0 or 0% and the bar gets a
            // zero position in either branch.
            val percent = item.option.percent ?: 0f
            val isSelected = item.option.selectedByUser
            // Background and bottom padding follow the item's isSelected flag, while the tick
            // follows the option's selectedByUser flag, and the two are set independently.
            val backgroundRes = if (item.isSelected) R.drawable.rounded_r16_corner else R.drawable.rounded_r16_corner_strock

            with(binding) {
                optionText.text = text
                // Without points the fraction is shown as a whole percent: 0.456 becomes 45.6,
                // rounds to 46 and shows "46%".
                answerText.text = if (item.points != null) {
                    // With points the value is rounded to one decimal and has no percent sign:
                    // 0.456 times 100 is 45.6, times 10 is 456.0, rounds to 456, divided by 10.0
                    // shows "45.6".
                    val scaledUserPercent = Math.round(percent.times(100) * 10.0) / 10.0
                    scaledUserPercent.toString()
                } else {
                    (percent.times(100).roundToInt()).toString() + "%"
                }
                ivSelectedMark.isVisible = isSelected

                (guidPercentage.layoutParams as ConstraintLayout.LayoutParams).apply {
                    guidePercent = if (item.points != null) item.points / 100f * percent.times(100) else percent
                    // The edited params are assigned back so that the guideline picks up the new
                    // guidePercent.
                    guidPercentage.layoutParams = this
                }

                root.setBackgroundResource(backgroundRes)
                // Only selected rows get 24dp of bottom padding; other rows reset it to 0, so
                // reused views carry no stale padding.
                root.updatePadding(bottom = if (item.isSelected) 24.dpToPx() else 0)

                rectImage.isVisible = !item.imageUrl.isNullOrEmpty()
                // Theme attribute resolved to the placeholder and error drawable.
                val placeholder = icon.context.resolveThemeResourceId(2130969263)
                // The same drawable serves while loading and on error; the load call is still made
                // when imageUrl is null or empty, even though the image frame is hidden.
                val options = RequestOptions().circleCrop().placeholder(placeholder).error(placeholder)
                Glide.with(icon).load(item.imageUrl).apply(options).into(icon)
            }
        }

        companion object
    }
}
