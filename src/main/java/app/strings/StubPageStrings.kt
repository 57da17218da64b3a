package app.strings

import com.beldevia.strana_android.R

/** The buyer stub pages' titles and texts (StubPageUi reads them; no file held them). */
object StubPageStrings {
    val mainTitle: Int get() = R.string.buyer_stub_main_title
    val newsTitle: Int get() = R.string.buyer_stub_news_title
    val favoritesTitle: Int get() = R.string.buyer_stub_favorites_title
    val mainText: Int get() = R.string.buyer_stub_main_text
    val newsText: Int get() = R.string.buyer_stub_news_text
    val favoritesText: Int get() = R.string.buyer_stub_favorites_text
}
