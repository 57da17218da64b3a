package app.fragment.screen

/**
 * Navigation of the bill-linked cancel screen (cancelrequest.CancelRequestViewModel): closes it.
 */
interface ScreensRouter {
    fun close()
}
