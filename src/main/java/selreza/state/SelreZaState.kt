package selreza.state

/**
 * loading defaults to false, so callers must set it when a fetch starts.
 */
data class SelreZaState(
    val title : String,
    val data : List<Any> = emptyList(),
    val loading : Boolean = false
)
