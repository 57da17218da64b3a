/*
 * Requests a fixed list of permissions by passing it to the repository's fetchRequests, together
 * with the caller's flow config or the one given at construction.
 */
package app.dispatch

import app.request.RequestRepository
import app.request.RequestSource
import dialog.FlowConfig
import docs.api.DocsApi

class DefaultPermissionsFlow(
    private val permissions: List<String>,
    private val defaultFlowConfig: FlowConfig,
    private val permissionsController: DocsApi,
    private val dialogFlow: RequestRepository,
) : RequestSource {

    /**
     * A null argument falls back to defaultFlowConfig, and the result is whatever fetchRequests
     * returns.
     */
    override suspend fun request(
        permissionsFlowConfig: FlowConfig?
    ): Unit? = dialogFlow.fetchRequests(
        permissions,
        permissionsFlowConfig ?: defaultFlowConfig
    )
}
