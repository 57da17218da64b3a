/*
 * Requests permissions and reports, for each one, which status transition the request caused. It
 * reads the statuses first, then suspends in CallbackAwaiter until PermissionResultFilter accepts
 * a result. After that it reads the statuses again and compares them with the first snapshot, so
 * that first read must happen before the request.
 */
package app.permissions

import app.activity.HostContext
import app.await.CallbackAwaiter
import app.contracts.PermissionRequestBuilder
import app.permissions.model.DialogRequestInfo
import app.permissions.status.PermissionStatusUtils
import app.receipt.state.PermissionStatusProvider
import request.Handler2
import ru.beldevia.lib.mintpermissions.models.MintPermissionAction
import ru.beldevia.lib.mintpermissions.models.MintPermissionResult
import ru.beldevia.lib.mintpermissions.models.MintPermissionStatus

class PermissionCheckerImpl(
    private val statusProvider: PermissionStatusProvider
) : Handler2 {

    override suspend fun checkPermissions(
        host: HostContext,
        request: DialogRequestInfo
    ): List<MintPermissionResult> {
        // Keyed by permission name. If a name is duplicated, the later status wins.
        val before = statusProvider.requestStatuses(host, request.permissions).associateBy { it.permission }

        CallbackAwaiter.requestAndAwait(
            hostContext = host,
            builder = PermissionRequestBuilder(),
            requestKey = request.requestKey,
            permissions = request.permissions.toTypedArray(),
            filtering = PermissionResultFilter(request)
        )

        // Uses statuses read again from statusProvider, not the result delivered to the filter.
        return buildResults(host, request, before)
    }

    private suspend fun buildResults(
        host: HostContext,
        request: DialogRequestInfo,
        before: Map<String, MintPermissionStatus>
    ): List<MintPermissionResult> {
        val statuses = statusProvider.requestStatuses(host, request.permissions)
        val after = statuses.associateBy { it.permission }

        return statuses.map { status ->
            val name = status.permission
            // getValue throws NoSuchElementException if a permission present now was absent from
            // the earlier snapshot.
            val action = resolveAction(name, before.getValue(name), after.getValue(name))
            MintPermissionResult(status = status, action = action)
        }
    }

    private fun resolveAction(
        permission: String,
        before: MintPermissionStatus,
        after: MintPermissionStatus
    ): MintPermissionAction? = when {
        !PermissionStatusUtils.isGranted(before) && PermissionStatusUtils.isGranted(after) ->
            MintPermissionAction.Granted(permission)

        !PermissionStatusUtils.shouldShowRationale(before) && PermissionStatusUtils.shouldShowRationale(after) ->
            MintPermissionAction.NeedsRationale(permission)

        !PermissionStatusUtils.isPermanentlyDenied(before) && PermissionStatusUtils.isPermanentlyDenied(after) ->
            MintPermissionAction.DeniedPermanently(permission)

        else -> null
    }
}
