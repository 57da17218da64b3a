package app.coroutine.context

import Az.H_2
import Az.L_2
import K3.v_2

class DispatcherContext(
    val dispatcher: H_2,
    val coroutineScope: L_2
) : v_2.c_2 {

    override val key: v_2.d_2<*>
        get() = DispatcherContextKey

    /**
     * The companion object is itself the key, so lookups by DispatcherContextKey find this
     * context.
     */
    companion object DispatcherContextKey : v_2.d_2<DispatcherContext>
}
