package docs.ui.screens

interface ScreenController {

    /**
     * Suspends until ready; the result comes back through the Continuation as Object.
     */
    suspend fun awaitReady()

    fun isActive(): Boolean

    fun start()

    fun stop()

    fun pause()

    fun resume()

    fun openUrl(value: String)

    fun refresh()

    fun selectItem(id: String)

    fun isLoading(): Boolean

    fun reset()

    fun openProperty(propertyId: String, accountId: String)

    fun isVisible(): Boolean

    fun close()

    fun finish()

    fun showMessage(message: String)

}
