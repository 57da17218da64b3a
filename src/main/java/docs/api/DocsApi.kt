package docs.api

import kotlinx.coroutines.flow.Flow
import ru.beldevia.lib.mintpermissions.models.MintPermissionResult
import ru.beldevia.lib.mintpermissions.models.MintPermissionStatus

/**
 * Runtime permissions, named by their manifest strings: requests suspend until the user answers;
 * observePermission alone is synchronous.
 */
interface DocsApi {

    suspend fun requestPermission(permission: String): MintPermissionResult

    suspend fun requestPermissions(permissions: List<String>): List<MintPermissionResult>

    suspend fun getPermissionStatuses(permissions: List<String>): List<MintPermissionStatus>

    fun observePermission(permission: String): Flow<MintPermissionStatus>

}
