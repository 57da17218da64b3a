package garsavo.state

/** The key-issue cancel page's state (in no file): whether the key service is being looked up. */
data class IssueCancelState(val loading: Boolean)
