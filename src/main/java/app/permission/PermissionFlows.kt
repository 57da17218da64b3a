package app.permission

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import ru.beldevia.lib.mintpermissions.models.MintPermissionStatus

/**
 * True only for a granted status; NotFound, NeedsRationale and Denied all count as not granted.
 */
fun MintPermissionStatus.isGranted(): Boolean = this is MintPermissionStatus.Granted

/**
 * Emits each clicked item of the adapter while collected; the click listener is removed when
 * collection ends. Clicks are not consumed, so the adapter's own handling still runs.
 */
fun <Item : GenericItem> FastAdapter<Item>.awaitPermissionGrant(): Flow<Item> = callbackFlow {
    onClickListener = { _, _, item, _ ->
        trySend(item)
        false
    }
    awaitClose { onClickListener = null }
}
