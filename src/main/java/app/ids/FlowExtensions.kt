package app.ids

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData as toLiveData
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext

/**
 * Converts a Flow to LiveData with the specified context
 */
fun <T> Flow<T>.asLiveData(context: CoroutineContext): LiveData<T> = toLiveData(context, Long.MAX_VALUE)
