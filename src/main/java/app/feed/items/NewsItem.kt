/*
 * A list row for one news entry that shows its text fields, a category label, a viewed or unviewed
 * style and an image loaded with Glide. createBinding and getViewHolder produce a NewsViewHolder,
 * and bindView passes the item to it. The holder builds its bordered background once and reuses it
 * for every later bind, changing only its selected state.
 */
package app.feed.items

import app.config.Formatters
import app.ids.getThemeColor
import app.ids.resolveThemeResourceId
import app.imageload.GradientBorderDrawable
import app.news.NewsTypeMapper
import app.res.DrawableLoader
import app.util.truncate
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.beldevia.data.model.domain.news.News
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemNewsNewsBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder

class NewsItem(
    val news: News
) : AbstractBindingItem<ItemNewsNewsBinding>() {

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ItemNewsNewsBinding {
        return ItemNewsNewsBinding.inflate(inflater, group, false)
    }

    override fun getViewHolder(viewBinding: ItemNewsNewsBinding): NewsViewHolder {
        return NewsViewHolder(viewBinding)
    }

    override val type: Int get() = R.id.itemNewsNews

    /**
     * Worked example: with type 5, id 10 and a type hash of 2, the id is (5*31+10)*31+2 = 165*31+2
     * = 5117.
     */
    override var identifier: Long
        set(value) {}
        get() {
        // Same formula as the report row, but type differs. The same news shown as both rows
        // therefore gets two distinct ids.
        return (type * 31L + news.id) * 31 + news.type.hashCode()
    }

    // The id is derived from the content, so it is not stored.

    override fun bindView(holder: BindingViewHolder<ItemNewsNewsBinding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        (holder as NewsViewHolder).bind(this)
    }

    class NewsViewHolder(
        binding: ItemNewsNewsBinding
    ) : BindingViewHolder<ItemNewsNewsBinding>(binding) {

        /**
         * This is read once per holder from the theme attribute and used as the first three
         * arguments of the drawable.
         */
        private val cornerRadius = getThemeColor(itemView.context, R.attr.cornersRadius)
        private val background = GradientBorderDrawable(
            cornerRadius,
            cornerRadius,
            cornerRadius,
            DrawableLoader.getColor(itemView.context, R.color.black_15_percent)
        )

        /**
         * The drawable is attached only here; bind changes its state instead of replacing it.
         */
        init {
            binding.topDivider.background = background
        }

        fun bind(item: NewsItem) {
            val name = item.news.name
            val description = item.news.description
            val date = item.news.date
            val categoryType = item.news.type
            val categoryLabel = item.news.categoryLabel
            val viewed = item.news.isViewed
            val image = item.news.image

            binding.sourceText.text = name
            binding.dateText.text = description.truncate(100)
            binding.titleText.text = Formatters.formatDayOfMonth(date)
            binding.descriptionText.text = Formatters.formatMonthShort(date)
            // A label carried by the news wins; when it is null, the title resource mapped from
            // the news type is shown.
            binding.commentsText.text = categoryLabel
                ?: itemView.context.getString(NewsTypeMapper.getTitleRes(categoryType))

            // The same theme drawable serves as both the placeholder while loading and the error
            // image.
            val errorDrawableId = resolveThemeResourceId(binding.newsImage.context, R.attr.glide_error_placeholder)
            val options = RequestOptions()
                .centerCrop()
                .error(errorDrawableId)
                .placeholder(errorDrawableId)

            // Unviewed entries select the border drawable and get the new-item bottom line, while
            // viewed ones are deselected and get the viewed line. This way a reused holder does
            // not keep the previous item's state.
            background.setSelected(!viewed)
            binding.middleDivider.setBackgroundResource(
                if (!viewed) R.drawable.ic_bottom_line_new_item else R.drawable.ic_bottom_line_viewed_item
            )

            Glide
                .with(binding.newsImage)
                .load(image)
                .apply(options)
                .into(binding.newsImage)
        }
    }
}
