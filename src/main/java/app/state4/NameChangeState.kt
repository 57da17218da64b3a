/*
 * State of the name edit screen; by default saving is unavailable and nothing is loading.
 */
package app.state4

data class NameChangeState(val name: String, val savingAvailable: Boolean = false, val loading: Boolean = false)
