package app.dispatch

import request.RequestController

/**
 * Sends a `Unit` signal through the controller chain.
 */
internal class SignalSender(
    private val requestController: RequestController,
) {
    suspend fun send() {
        // Unit carries no payload; only the signal itself passes through the chain.
        requestController.execute(Unit)
    }
}
