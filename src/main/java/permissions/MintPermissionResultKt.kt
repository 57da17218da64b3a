package permissions

import ru.beldevia.lib.mintpermissions.models.MintPermissionResult
import ru.beldevia.lib.mintpermissions.models.MintPermissionStatus

/**
 * True when the request left the permission granted.
 */
fun MintPermissionResult.isGranted(): Boolean = status is MintPermissionStatus.Granted
