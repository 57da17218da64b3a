/*
 * Carries a coroutine dispatcher and scope inside an Apollo ExecutionContext; the companion object
 * is the key the element is stored and found under.
 */
package app.coroutine.context

import com.apollographql.apollo3.api.ExecutionContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class DispatcherContext(
    val dispatcher: CoroutineDispatcher,
    val coroutineScope: CoroutineScope
) : ExecutionContext.Element {

    override val key: ExecutionContext.Key<*>
        get() = DispatcherContextKey

    companion object DispatcherContextKey : ExecutionContext.Key<DispatcherContext>
}
