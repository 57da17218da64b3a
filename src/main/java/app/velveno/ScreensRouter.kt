package app.velveno

/**
 * Where the offer screen goes after the email is sent, when it does not return to the screen before it.
 */
interface ScreensRouter {
    fun navigateTo(tag: String)
}
