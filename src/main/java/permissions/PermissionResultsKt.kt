package permissions

import ru.beldevia.lib.mintpermissions.models.MintPermissionResult
import ru.beldevia.lib.mintpermissions.models.MintPermissionStatus

/**
 * True when the user refused at least one of the asked permissions (denied, or denied with a
 * rationale to show), as DocsApiImpl counts a permission still to request.
 */
fun List<MintPermissionResult>.hasDeniedPermissions(): Boolean = any {
    it.status is MintPermissionStatus.Denied || it.status is MintPermissionStatus.NeedsRationale
}
