/*
 * Handles the startup steps around property selection. It fetches the push token in a suspend
 * call, sends the property to analytics, and resets the whole stack with replaceAll to a screen
 * that ScreensRouter supplies. The analytics and navigation steps are separate methods, so the
 * caller decides the order.
 */
package app.navigation

import app.deeplink.DeepLinkRouter
import app.zenrevio.ScreensRouter
import push.FetchPushToken
import com.beldevia.data.model.domain.Property
import analytics.AnalyticsSender
import property.PropertyRouter
import navigator.AppNavigator

class PropertyRouterImpl(
    private val analyticsSender: AnalyticsSender,
    private val navigator: AppNavigator,
    private val screensRouter: ScreensRouter,
    private val pushTokenFetcher: FetchPushToken,
): PropertyRouter {

    override suspend fun fetchPushToken() {
        pushTokenFetcher.fetchData()
    }

    override fun openStartScreen() {
        navigator.replaceAll(screensRouter.startScreen())
    }

    override fun sendAnalytics(property: Property) {
        analyticsSender.sendProperty(property)
    }

    override fun openPropertyFilter(property: Property, targetStoryId: String?) {
        // A null id gives a null target. Otherwise the id is looked up by name through valueOf,
        // and the result goes to propertyScreen.
        val targetStory: DeepLinkRouter.Screen? = targetStoryId?.let {
            DeepLinkRouter.Screen.valueOf(targetStoryId)
        }
        navigator.replaceAll(
            screensRouter.propertyScreen(targetStory)
        )
    }
}
