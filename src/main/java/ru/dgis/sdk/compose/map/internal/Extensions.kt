/*
 * Exposes a StatefulChannel as Compose State, seeded with the channel's current value and kept
 * current by a subscription that lives as long as key.
 */
package ru.dgis.sdk.compose.map.internal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.Snapshot
import ru.dgis.sdk.StatefulChannel

@Composable
internal fun <T> StatefulChannel<T>.collectAsState(
    key: Any
): State<T> {
    val state = remember {
        mutableStateOf(value)
    }

    // A new key closes the old connection and opens a new one, but the state object and its last
    // value are kept.
    DisposableEffect(key) {
        val connection = connect {
            // The write runs in its own mutable snapshot, which is applied when the block ends, so
            // readers see it without an enclosing snapshot.
            Snapshot.withMutableSnapshot {
                state.value = it
            }
        }

        onDispose {
            connection.close()
        }
    }

    return state
}
