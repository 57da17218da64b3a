package permissions

import ru.beldevia.lib.mintpermissions.models.MintPermissionResult
import app.permission.isGranted

/**
 * True when the request left the permission granted.
 */
fun MintPermissionResult.isGranted(): Boolean = status.isGranted()
