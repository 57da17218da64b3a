/*
 * Renders one quiz scale question as a title above a tick seek bar and reports the chosen tick
 * through the data's onScaleChanged callback. bind reads the ids and tick settings from data,
 * applies the last-option background and bottom padding, and installs a listener. That listener
 * forwards each selected index together with parentId and optionId.
 */
package app.metrics

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updatePadding
import app.ids.dpToPx
import app.logging.Logger
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemQuizScaleOptionBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ScaleItem(val data: DataItemQuizScaleOption) : AbstractBindingItem<ItemQuizScaleOptionBinding>() {
    override val type: Int = R.id.scale_item_id

    override var identifier: Long
        set(value) {}
        get() = type * 31L + data.optionId.hashCode()


    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemQuizScaleOptionBinding {
        return ItemQuizScaleOptionBinding.inflate(inflater, parent, false)
    }

    override fun bindView(viewBinding: ItemQuizScaleOptionBinding, payload: List<Any>) =
        bind(viewBinding, payload)

    fun bind(viewBinding: ItemQuizScaleOptionBinding, payload: List<Any>) {
        super.bindView(viewBinding, payload)
        with(data) {
            val parentId = parentId
            val optionId = optionId
            val pointsQty = pointsQty
            val number = number
            // Only the last option gets the last-option background and 24dp of bottom padding; the
            // others get padding 0 to reset recycled views.
            val background = if (isLastItem) {
                R.drawable.background_quiz_last_option
            } else {
                R.drawable.background_quiz_not_last_option
            }
            val bottomPadding = if (isLastItem) {
                24.dpToPx()
            } else {
                0
            }

            with(viewBinding) {
                title.text = text
                // Ticks are set only when pointsQty is known; otherwise an error is logged and the
                // seek bar keeps the ticks it already had.
                if (pointsQty != null) {
                    seekBar.setTicks(pointsQty, number)
                } else {
                    Logger.e("PointsQty is null")
                }
                // Replaced on every bind, so a recycled seek bar reports only for the item bound
                // last.
                seekBar.indexSelectedListener = { newNumber ->
                    notifyIndexSelected(parentId, optionId, newNumber)
                }
                root.setBackgroundResource(background)
                root.updatePadding(bottom = bottomPadding)
            }
        }
    }

    private fun notifyIndexSelected(parentId: Int, optionId: Int, number: Int) {
        data.onScaleChanged.invoke(parentId, optionId, number)
    }
}
