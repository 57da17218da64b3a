/*
 * Shows a news detail screen in Compose: newInstance stores the slug under an argument key, and
 * BindUi reads it back and passes it to NewsDetailedUi.
 */
package app.newsdetail

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.news.compositions.NewsDetailedUi
import app.uikit.BaseComposeFragment

class NewsDetailedFragment : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        // A missing or non-string argument falls back to an empty slug.
        val slug = arguments?.get("arg_fz_news_slug") as? String
        NewsDetailedUi(slug = slug ?: "")
    }

    companion object {
        fun newInstance(slug: String): Fragment {
            return NewsDetailedFragment()
                .withArguments("arg_fz_news_slug" to slug)
        }
    }
}
