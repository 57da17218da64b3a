/*
 * Options for request handling; saving queue state is off unless enabled.
 */
package request

data class UiRequestConfig(
    val saveQueueState: Boolean = false
)
