package docs.api

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.await.CallbackAwaiter
import java.lang.ref.WeakReference
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import ru.beldevia.lib.mintpermissions.models.MintPermissionAction
import ru.beldevia.lib.mintpermissions.models.MintPermissionResult
import ru.beldevia.lib.mintpermissions.models.MintPermissionStatus

/**
 * Checks and requests runtime permissions through the attached activity (see [DocsListener]).
 * Without an attached activity nothing is asked and each permission counts as denied.
 */
class DocsApiImpl internal constructor() : DocsApi {

    private var host: WeakReference<ComponentActivity>? = null

    /** Bumped after every request and attach, so observers re-read the statuses. */
    private val revision = MutableStateFlow(0)

    fun attach(activity: ComponentActivity) {
        host = WeakReference(activity)
        revision.value++
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                // The user may have changed a permission in the system settings meanwhile.
                revision.value++
            }

            override fun onDestroy(owner: LifecycleOwner) {
                if (host?.get() === activity) host = null
            }
        })
    }

    override suspend fun requestPermission(permission: String): MintPermissionResult =
        requestPermissions(listOf(permission)).first()

    /**
     * Asks only for the permissions not granted yet; each result carries what changed, or a null
     * action when nothing did.
     */
    override suspend fun requestPermissions(permissions: List<String>): List<MintPermissionResult> {
        val activity = host?.get()
        val before = getPermissionStatuses(permissions)
        val toRequest = before.filter { it is MintPermissionStatus.Denied || it is MintPermissionStatus.NeedsRationale }
        if (activity != null && toRequest.isNotEmpty()) {
            CallbackAwaiter.requestAndAwait(
                host = activity,
                request = ActivityResultContracts.RequestMultiplePermissions(),
                key = "docs_api_${UUID.randomUUID()}",
                value = toRequest.map { it.permission }.toTypedArray(),
            )
            revision.value++
        }
        val after = getPermissionStatuses(permissions)
        return before.zip(after) { old, new -> MintPermissionResult(status = new, action = actionOf(old, new)) }
    }

    override suspend fun getPermissionStatuses(permissions: List<String>): List<MintPermissionStatus> =
        permissions.map(::statusOf)

    override fun observePermission(permission: String): Flow<MintPermissionStatus> =
        revision.map { statusOf(permission) }.distinctUntilChanged()

    private fun statusOf(permission: String): MintPermissionStatus {
        val activity = host?.get() ?: return MintPermissionStatus.Denied(permission)
        return when {
            !isDeclared(activity, permission) -> MintPermissionStatus.NotFound(permission)
            ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED ->
                MintPermissionStatus.Granted(permission)
            activity.shouldShowRequestPermissionRationale(permission) -> MintPermissionStatus.NeedsRationale(permission)
            else -> MintPermissionStatus.Denied(permission)
        }
    }

    private fun isDeclared(context: Context, permission: String): Boolean {
        val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
        return info.requestedPermissions?.contains(permission) == true
    }

    /**
     * A denial after the request without a rationale to show means the system won't ask again.
     */
    private fun actionOf(before: MintPermissionStatus, after: MintPermissionStatus): MintPermissionAction? = when {
        before !is MintPermissionStatus.Granted && after is MintPermissionStatus.Granted ->
            MintPermissionAction.Granted(after.permission)
        before !is MintPermissionStatus.NeedsRationale && after is MintPermissionStatus.NeedsRationale ->
            MintPermissionAction.NeedsRationale(after.permission)
        before is MintPermissionStatus.NeedsRationale && after is MintPermissionStatus.Denied ->
            MintPermissionAction.DeniedPermanently(after.permission)
        else -> null
    }
}
