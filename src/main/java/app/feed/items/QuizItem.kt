/*
 * A list row for a quiz-type news entry, showing its title, an optional description, a category
 * label and the date split into day and month. bindView passes the item to the QuizViewHolder made
 * by getViewHolder. That holder makes one bordered drawable and attaches it to the top divider
 * when it is created. Each bind then only toggles the drawable's selected state and swaps the
 * bottom divider.
 */
package app.feed.items

import app.config.Formatters
import app.ids.getThemeColor
import app.imageload.GradientBorderDrawable
import app.news.NewsTypeMapper
import app.res.DrawableLoader
import app.util.truncate
import com.beldevia.data.model.domain.news.News
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemNewsQuizBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder

class QuizItem(
    val news: News
) : AbstractBindingItem<ItemNewsQuizBinding>() {

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ItemNewsQuizBinding {
        return ItemNewsQuizBinding.inflate(inflater, group, false)
    }

    override fun getViewHolder(viewBinding: ItemNewsQuizBinding): QuizViewHolder {
        return QuizViewHolder(viewBinding)
    }

    override val type: Int get() = R.id.itemNewsQuiz

    override var identifier: Long
        set(value) {}
        get() {
        // Same formula as the other news rows; only the quiz type makes the id differ for the same
        // news.
        return (type * 31L + news.id) * 31 + news.type.hashCode()
    }

    // The id is derived from the content, so it is not stored.

    override fun bindView(holder: BindingViewHolder<ItemNewsQuizBinding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        (holder as QuizViewHolder).bind(this)
    }

    class QuizViewHolder(
        binding: ItemNewsQuizBinding
    ) : BindingViewHolder<ItemNewsQuizBinding>(binding) {

        /**
         * This is read from the theme attribute once per holder and passed as the drawable's first
         * three arguments.
         */
        private val cornerRadius = getThemeColor(itemView.context, R.attr.cornersRadius)
        private val background = GradientBorderDrawable(
            cornerRadius,
            cornerRadius,
            cornerRadius,
            DrawableLoader.getColor(itemView.context, R.color.black_15_percent)
        )

        init {
            binding.topDivider.background = background
        }

        fun bind(item: QuizItem) {
            val title = item.news.name
            val description = item.news.description
            val categoryLabel = item.news.categoryLabel
            val categoryType = item.news.type
            val date = item.news.date
            val viewed = item.news.isViewed

            val dividerRes = if (!viewed) R.drawable.ic_bottom_line_new_item else R.drawable.ic_bottom_line_viewed_item

            binding.answerThreeText.text = title
            // An empty description hides its text view and a non-empty one shows it, so a reused
            // holder has its visibility reset on each bind.
            binding.answerTwoText.visibility = if (description.isNotEmpty()) View.VISIBLE else View.GONE
            binding.answerTwoText.text = description.truncate(100)
            // A null category label falls back to the title resource mapped from the news type.
            binding.answerFourText.text = categoryLabel
                ?: itemView.context.getString(NewsTypeMapper.getTitleRes(categoryType))

            binding.questionText.text = Formatters.formatDayOfMonth(date)

            binding.answerOneText.text = Formatters.formatMonthShort(date)

            // Selected marks an unviewed entry, and the divider chosen above follows the same
            // flag.
            background.setSelected(!viewed)
            binding.middleDivider.setBackgroundResource(dividerRes)
        }
    }
}
