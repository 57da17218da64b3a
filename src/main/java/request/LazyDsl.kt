package request

import android.app.Application
import app.activity.HostContext
import app.dispatch.MintPermissions
import app.request.RequestRepositoryFactory
import docs.api.DocsApiFactory
import ru.beldevia.lib.mintpermissions.MintPermissionsConfig

/** Holds the permissions initializer of the process (set by initPermissions). */
object LazyDsl {
    private var initializer: PermissionsInitializer? = null

    fun setPermissionsInitializer(application: Application, config: MintPermissionsConfig?) {
        initializer = PermissionsInitializer(application, config ?: MintPermissionsConfig())
    }

    fun getPermissionsInitializer(): PermissionsInitializer =
        checkNotNull(initializer) { "initPermissions() was not called" }
}

/** Makes each activity the host of the permission requests and of their dialogs. */
class PermissionsInitializer(application: Application, config: MintPermissionsConfig) {
    init {
        MintPermissions.initialize(application, config)
    }

    fun addObserver(owner: HostContext) {
        DocsApiFactory.createListener().onEvent(owner)
        RequestRepositoryFactory.createListener().onResult(owner)
    }
}
