package app.state3

import kotlinx.coroutines.flow.Flow

/**
 * The state is read as a flow and written through a setter.
 */
interface Toggle {
    val enabled: Flow<Choice>
    fun setEnabledState(enabled: Boolean)
}
