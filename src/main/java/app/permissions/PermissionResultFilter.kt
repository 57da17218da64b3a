/*
 * Accepts a permission result when the request named no permissions or the result has at least one
 * entry. It rejects an empty result for a non-empty request.
 */
package app.permissions

import app.permissions.model.DialogRequestInfo
import ru.beldevia.lib.mintpermissions.models.MintPermissionStatus

class PermissionResultFilter(
    private val request: DialogRequestInfo
) : (Map<String, MintPermissionStatus>) -> Boolean {

    override fun invoke(result: Map<String, MintPermissionStatus>): Boolean {
        return request.permissions.isEmpty() || result.isNotEmpty()
    }
}
