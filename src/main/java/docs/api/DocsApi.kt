package docs.api

import kotlinx.coroutines.flow.Flow
import ru.beldevia.lib.mintpermissions.models.MintPermissionResult
import ru.beldevia.lib.mintpermissions.models.MintPermissionStatus

/**
 * Runtime permissions, named by their manifest strings: requests suspend until the user answers;
 * observeDocument alone is synchronous.
 */
interface DocsApi {

    suspend fun fetchDocument(galleryPermission: String): MintPermissionResult

    suspend fun saveDocuments(permissions: List<String>): List<MintPermissionResult>

    suspend fun deleteDocuments(permissions: List<String>): List<MintPermissionStatus>

    fun observeDocument(permission: String): Flow<MintPermissionStatus>

}
