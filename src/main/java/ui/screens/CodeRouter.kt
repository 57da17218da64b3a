package ui.screens

/**
 * Navigation of this feature; app.navigation2.CodeNavigator implements it.
 */
interface CodeRouter {
    fun openCodeScreen(code: String)
}
