package app.counter

/**
 * The name entered in CounterNameDialog, handed back to whoever asked for it.
 */
data class CounterName(val name: String)
