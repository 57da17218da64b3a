package app.tabs2

/**
 * Navigation of the news list (dimens.NewsListViewModel): a news item opens its page by slug.
 */
interface TabsRouter {
    fun openNews(slug: String)
}
