/*
 * Maps each news type to its title string resource.
 */
package app.news

import androidx.annotation.StringRes
import app.R
import com.beldevia.data.model.domain.news.NewsType

@StringRes
fun NewsType.getTitleRes(): Int {
    // With no else branch, a new NewsType value won't compile here until it gets a branch.
    return when (this) {
        NewsType.NEWS -> R.string.news_type_title_news
        NewsType.ZALRATIA -> R.string.news_type_title_zalratia
        NewsType.QUIZ -> R.string.news_type_title_quiz
        NewsType.OTHER -> R.string.news_type_title_other
    }
}
