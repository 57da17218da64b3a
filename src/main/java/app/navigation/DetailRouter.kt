/*
 * Implements DetailNavigation with one-line forwards to tag, item and page screens; each method
 * returns whatever its AppNavigator call returns.
 */
package app.navigation

import app.zenrevio.PageUrlScreen
import details.DetailNavigation
import details.TagDetailsScreen
import itemdetails.ItemDetailsScreen
import routing.AppNavigator

class DetailRouter(
    private val navigator: AppNavigator,
) : DetailNavigation {
    /**
     * Tag details open through forwardNewTask, while the other two methods use plain forward.
     */
    override fun openTagDetails(tag: String) = navigator.forwardNewTask(TagDetailsScreen(tag))

    override fun openItemDetails(id: String) = navigator.forward(ItemDetailsScreen(id))

    override fun openPageUrl(url: String) = navigator.forward(PageUrlScreen(url))
}
