/*
 * initPermissions hands the application and an optional config to LazyDsl, and addListener
 * registers a HostContext as an observer of that initializer.
 */
package permissions

import android.app.Application
import app.activity.HostContext
import request.LazyDsl
import ru.beldevia.lib.mintpermissions.MintPermissionsConfig

fun Application.initPermissions(config: MintPermissionsConfig? = null) {
    LazyDsl.setPermissionsInitializer(application = this, config = config)
}

fun HostContext.addListener() {
    LazyDsl.getPermissionsInitializer().addObserver(owner = this)
}
