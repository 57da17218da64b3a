/*
 * Context extensions that list the permissions requested in the app manifest, empty when there are
 * none, and check whether one permission is granted.
 */
package permissions2

import android.content.Context
import android.content.pm.PackageManager
import compat.DrawableLoader

fun Context.getManifestPermissions(): List<String> =
    packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
        .requestedPermissions?.toList().orEmpty()

fun Context.isPermissionGranted(permission: String): Boolean =
    DrawableLoader.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
