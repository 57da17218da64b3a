/*
 * Turns ArticleRouter calls into navigateTo calls on AppNavigator. Each method builds one screen
 * (article, review, list or filter) from its arguments and passes it on unchanged, with no state
 * kept between calls.
 */
package app.navigation

import main.ArticleRouter
import model.ArticleFilter
import model.ArticleType
import articlefilter.ArticleFilterScreen
import projectslist.ProjectsListScreen
import article.ArticleScreen
import review.ArticleReviewScreen
import navigator.AppNavigator

class ArticleRouterImpl(
    private val navigator: AppNavigator,
) : ArticleRouter {
    override fun openArticle(id: String, type: ArticleType) = navigator.navigateTo(
        screen = ArticleScreen(id, type),
    )

    override fun openArticleReview(
        tag: String,
        article: String,
        pk: String,
        type: ArticleType,
    ) = navigator.navigateTo(ArticleReviewScreen(tag, article, pk, type))

    /**
     * isClickable is handed straight to ProjectsListScreen; ProjectsRouterImpl opens the same
     * screen but always with true.
     */
    override fun openArticleList(isClickable: Boolean) = navigator.navigateTo(
        screen = ProjectsListScreen(isClickable = isClickable),
    )

    /**
     * The tag and the filter data reach the filter screen unchanged.
     */
    override fun openArticleFilter(tag: String, filterData: ArticleFilter) =
        navigator.navigateTo(ArticleFilterScreen(tag, filterData))
}
