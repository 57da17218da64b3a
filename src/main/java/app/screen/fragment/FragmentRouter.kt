package app.screen.fragment

/**
 * The router of `cancelrequest/presentation/CancelRequestViewModel.kt` (no file held it): back and
 * close.
 */
interface FragmentRouter {
    fun back()

    fun close()
}
