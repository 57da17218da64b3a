package permissions

import android.os.Build
import ru.beldevia.lib.mintpermissions.models.MintPermissionResult
import ru.beldevia.lib.mintpermissions.models.MintPermissionStatus

/**
 * Reads the results of a permission request for the BLE keys: every permission of the set must
 * be granted.
 */
object PermissionUtils {

    fun areBaseGranted(permissionsResult: List<MintPermissionResult>): Boolean =
        permissionsResult.all { it.status is MintPermissionStatus.Granted }

    /**
     * The Bluetooth scan/connect/advertise permissions exist from Android 12 (S) on; before it
     * they are never granted and Bluetooth works without them.
     */
    fun areScanGranted(permissionsResult: List<MintPermissionResult>): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.S || areBaseGranted(permissionsResult)
}
