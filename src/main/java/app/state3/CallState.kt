/*
 * A fixed set of call states, each a singleton whose label matches its name.
 */
package app.state3

sealed class CallState(val label: String) {
    object Connected : CallState("Connected")
    object Ended : CallState("Ended")
    object Error : CallState("Error")
    object None : CallState("None")
    object Paused : CallState("Paused")
    object Ringing : CallState("Ringing")
}
