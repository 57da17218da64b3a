/*
 * Opens CodeScreen for the given code and always passes false as its second argument.
 */
package app.navigation

import code.CodeRouter
import codescreen.CodeScreen
import navigator.AppNavigator

class CodeRouterImpl(
    private val navigator: AppNavigator,
) : CodeRouter {
    override fun openCode(code: String) = navigator.navigateTo(CodeScreen(code, false))
}
