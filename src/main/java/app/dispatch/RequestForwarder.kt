package app.dispatch

import dialog.DialogRequest
import request.RequestController

/**
 * Forwards a [DialogRequest] into the controller chain and returns
 * whatever the controller hands back.
 */
internal class RequestForwarder(
    private val requestController: RequestController,
) {
    /**
     * Return type is whatever execute returns; nothing is wrapped or checked here.
     */
    suspend fun forward(request: DialogRequest) = requestController.execute(request)
}
