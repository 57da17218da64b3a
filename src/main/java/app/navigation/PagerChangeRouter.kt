/*
 * Lets the pager flow exit or report a result; results are sent through ResultSender into a
 * ViewModelCache entry that is looked up once.
 */
package app.navigation

import deeplink.ViewModelCache
import pagerresult.ResultType
import pager.PagerChangeActions
import exit.ExitScreen
import routing.AppNavigator
import result.ResultSender

class PagerChangeRouter(
    private val navigator: AppNavigator,
    private val resultsBuffer: ViewModelCache,
) : PagerChangeActions {

    /**
     * Looked up once, when the router is built, using the ResultType class name and a fixed tag as
     * the key.
     */
    private val pagerChangeBuffer = resultsBuffer.getViewModel<ResultType>(
        ResultType::class.java.name,
        "tag_pager_change_page"
    )

    override fun openExit() {
        // Pushes ExitScreen with navigateTo, where CategoryRouter installs the same object with
        // replaceScreen.
        navigator.navigateTo(ExitScreen)
    }

    override fun sendResults() {
        // Always sends ResultType.REQUESTS; no other value is sent from here.
        ResultSender.sendResult(pagerChangeBuffer, ResultType.REQUESTS)
    }
}
