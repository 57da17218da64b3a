package app.state3

sealed class ConnectionState(val label: String) {
    object Connected : ConnectionState("Connected")
    object Connecting : ConnectionState("Connecting")
    object Disconnected : ConnectionState("Disconnected")
    /**
     * Only Failed holds data; its label stays "Error" whatever the message.
     */
    data class Failed(val message: String?) : ConnectionState("Error")
    object Initial : ConnectionState("Initial")
}
