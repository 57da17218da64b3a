package permissions

import app.permission.isGranted
import docs.api.DocsApi
import ru.beldevia.lib.mintpermissions.models.MintPermissionResult
import ru.beldevia.lib.mintpermissions.models.MintPermissionStatus

/**
 * One set of runtime permissions asked together through the permissions controller.
 */
class PermissionRequestState(
    private val controller: DocsApi,
    private val permissions: List<String>,
) {
    /** Asks for the permissions not granted yet and returns every permission's result. */
    suspend fun loadRequestWithDefaults(): List<MintPermissionResult> = controller.requestPermissions(permissions)
}

/** True when every permission of the list is granted now. */
fun allGranted(statuses: List<MintPermissionStatus>): Boolean = statuses.all { it.isGranted() }

/** True when the request ended with every permission granted. */
fun isSuccess(results: List<MintPermissionResult>): Boolean = results.all { it.isGranted() }
