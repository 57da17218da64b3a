/*
 * A news row bound directly in bindView from the binding, with no custom view holder. Each bind
 * builds fresh image options and a new bordered drawable, sets the drawable on the top divider,
 * fills the text fields and loads the image with Glide. Its id formula matches the news row but
 * uses the report row type, so the two rows get different ids.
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
import com.beldevia.strana_android.databinding.ItemNewsLormeRioBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class NewsLormeRioItem(
    val news: News
) : AbstractBindingItem<ItemNewsLormeRioBinding>() {

    override fun bindView(binding: ItemNewsLormeRioBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        val context = binding.root.context

        val errorDrawableId = resolveThemeResourceId(context, R.attr.glide_error_placeholder)
        val options = RequestOptions()
            .centerCrop()
            .error(errorDrawableId)
            .placeholder(errorDrawableId)

        // A new drawable on every bind means no selected state carries over from an earlier item
        // shown in a reused view.
        val themeColor = getThemeColor(context, R.attr.cornersRadius)
        val background = GradientBorderDrawable(
            themeColor,
            themeColor,
            themeColor,
            DrawableLoader.getColor(context, R.color.black_15_percent)
        )

        binding.topDivider.background = background
        binding.sourceText.text = news.name
        binding.dateText.text = news.description.truncate(100)
        binding.titleText.text = Formatters.formatDayOfMonth(news.date)
        binding.descriptionText.text = Formatters.formatMonthShort(news.date)
        // A null category label falls back to the title resource mapped from the news type.
        binding.commentsText.text = news.categoryLabel ?: context.getString(NewsTypeMapper.getTitleRes(news.type))
        background.setSelected(!news.isViewed)
        binding.middleDivider.setBackgroundResource(
            if (!news.isViewed) R.drawable.ic_bottom_line_new_item else R.drawable.ic_bottom_line_viewed_item
        )

        // The image goes into reportImage, with the theme placeholder used both while loading and
        // on errors.
        Glide
            .with(binding.reportImage)
            .load(news.image)
            .apply(options)
            .into(binding.reportImage)
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ItemNewsLormeRioBinding {
        return ItemNewsLormeRioBinding.inflate(inflater, group, false)
    }

    override val type: Int get() = R.id.itemNewsReport

    override var identifier: Long
        set(value) {}
        get() {
        return (type * 31L + news.id) * 31 + news.type.hashCode()
    }

    // The id is derived from the content, so it is not stored.
}
