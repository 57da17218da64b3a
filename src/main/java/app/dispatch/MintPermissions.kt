/*
 * Holds process-wide wiring for permission requests, each piece built lazily on first use. A
 * dialog pipeline and a settings opener each sit behind a keyed RequestHandle, and each handle's
 * worker feeds a controller. flowController combines both controllers with DocsApiHolder.docsApi
 * and the default config. createFlow wraps flowController for one permission list, and
 * createStoreSet opens a session on each handle.
 */
package app.dispatch

import android.app.Application
import app.activity.HostContext
import app.cameras.store.AllCamerasStore
import app.permission.dialog.PermissionMessageBuilder
import app.permission.dialog.PermissionRationaleDialog
import dialog.FlowConfig
import docs.api.DocsApiHolder
import permissions.addListener
import request.RequestHandle
import ru.beldevia.lib.mintpermissions.MintPermissionsConfig

object MintPermissions {

    // --- Config ----------------------------------------------------------------

    val defaultFlowConfig = FlowConfig()

    /**
     * Used by createFlow when the caller passes no config; it turns off showNeedsRationale and
     * checkBeforeSettings.
     */
    val fallbackFlowConfig = FlowConfig(
        showNeedsRationale = false,
        checkBeforeSettings = false
    )

    private val components by lazy {
        ContentPipeline(
            contentConsumer = PermissionRationaleDialog(),
            contentMapper = PermissionMessageBuilder(),
        )
    }

    // --- Widget Store / Controller ---------------------------------------------

    private val dialogsStore by lazy {
        // The key keeps this handle apart from the settings handle. Because of lazy,
        // dialogController and createStoreSet share the same instance.
        RequestHandle(
            key = "mintpermissions_dialogs",
            consumer = components,
        )
    }

    internal val dialogController by lazy {
        RequestForwarder(dialogsStore.getWorker())
    }

    // --- State Store / Controller ----------------------------------------------

    private val stateStore by lazy {
        AppSettingsOpener()
    }

    private val settingsStore by lazy {
        RequestHandle(
            key = "mintpermissions_settings",
            consumer = stateStore,
        )
    }

    internal val settingsController by lazy {
        SignalSender(settingsStore.getWorker())
    }

    // --- Flow ------------------------------------------------------------------

    val flowController by lazy {
        // First access also forces dialogController and settingsController, and so builds both
        // handles.
        FlowController(
            config = defaultFlowConfig,
            permissionsController = DocsApiHolder.docsApi,
            dialogFlow = dialogController,
            settingsFlow = settingsController
        )
    }

    fun createStoreSet(): RangeUi = RangeUi(
        widgetStore = dialogsStore.createSession(),
        stateStore = settingsStore.createSession(),
    )

    /**
     * A null config becomes fallbackFlowConfig, not defaultFlowConfig. So createFlow(list, null)
     * followed by request(null) runs with rationale and settings checks off.
     */
    fun createFlow(
        permissions: List<String>,
        flowConfig: FlowConfig?
    ): DefaultPermissionsFlow = DefaultPermissionsFlow(
        permissions = permissions,
        defaultFlowConfig = flowConfig ?: fallbackFlowConfig,
        permissionsController = DocsApiHolder.docsApi,
        dialogFlow = flowController,
    )

    fun initialize(application: Application, config: MintPermissionsConfig) {
        AllCamerasStore.attach(application)
        // When autoInitManagers is false, only attach runs and no listener is registered here.
        if (config.autoInitManagers) {
            AllCamerasStore.initialize(::attachListener)
        }
    }

    private fun attachListener(context: HostContext) {
        context.addListener()
    }
}
