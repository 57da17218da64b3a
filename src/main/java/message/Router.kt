package message

/**
 * Opens the debug menu; app.sip.DebugMenuOpener implements it.
 */
interface Router {
    fun openDebugMenu()
}
