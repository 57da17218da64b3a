package listevents

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Emits each item the user taps while collected; the click listener is removed when collection
 * ends.
 */
fun <Item : GenericItem> FastAdapter<Item>.itemEvents(): Flow<Item> = callbackFlow {
    onClickListener = { _, _, item, _ ->
        trySend(item)
        false
    }
    awaitClose { onClickListener = null }
}
