package app.ids

import androidx.lifecycle.F_2
import androidx.lifecycle.n_2
import flow.Flow2
import kotlin.coroutines.CoroutineContext

/**
 * Converts a Flow to LiveData with the specified context
 */
fun Flow2.asLiveData(context: CoroutineContext): F_2 = n_2.b(this, context, Long.MAX_VALUE)
