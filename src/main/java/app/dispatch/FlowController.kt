package app.dispatch

import app.request.RequestRepository
import dialog.DialogGroup
import dialog.DialogRequest
import dialog.DialogResult
import dialog.FlowConfig
import docs.api.DocsApi
import ru.beldevia.lib.mintpermissions.models.MintPermissionResult
import ru.beldevia.lib.mintpermissions.models.MintPermissionStatus

/**
 * Asks for the permissions, then explains the refused ones in dialogs: those that need a rationale
 * are asked again after the user agrees, those denied for good send the user to the app's settings.
 */
class FlowController internal constructor(
    private val config: FlowConfig,
    private val permissionsController: DocsApi,
    private val dialogFlow: RequestForwarder,
    private val settingsFlow: SignalSender,
) : RequestRepository {

    override suspend fun fetchRequests(pincodes: List<String>, flowConfig: FlowConfig): Unit? {
        val permissions = pincodes
        val results = permissionsController.requestPermissions(permissions)
        val rationale = results.filter { it.status is MintPermissionStatus.NeedsRationale }
        if (flowConfig.showNeedsRationale && rationale.isNotEmpty()) {
            for (group in grouped(rationale, flowConfig)) {
                if (show(DialogGroup.NEEDS_RATIONALE, group, flowConfig) == DialogResult.ACTION) {
                    permissionsController.requestPermissions(group.map { it.status.permission })
                }
            }
        }
        val denied = results.filter { it.status is MintPermissionStatus.Denied }
        for (group in grouped(denied, flowConfig)) {
            if (show(DialogGroup.DENIED, group, flowConfig) != DialogResult.ACTION) continue
            val names = group.map { it.status.permission }
            // Settings open only while some permission is still refused, when the config asks for that check.
            if (flowConfig.checkBeforeSettings &&
                permissionsController.getPermissionStatuses(names).all { it is MintPermissionStatus.Granted }
            ) continue
            settingsFlow.send()
        }
        return Unit
    }

    private fun grouped(results: List<MintPermissionResult>, flowConfig: FlowConfig) =
        if (results.isEmpty()) emptyList()
        else if (flowConfig.showGroupedByStatus) listOf(results) else results.map { listOf(it) }

    private suspend fun show(group: DialogGroup, results: List<MintPermissionResult>, flowConfig: FlowConfig) =
        dialogFlow.forward(
            DialogRequest(
                group = group,
                results = results,
                contentMapper = flowConfig.contentMapper ?: config.contentMapper,
                contentConsumer = flowConfig.contentConsumer ?: config.contentConsumer,
            )
        ) as DialogResult
}
