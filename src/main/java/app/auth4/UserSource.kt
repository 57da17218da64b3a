package app.auth4

interface UserSource {

    fun getUserName(): String

    /**
     * Suspend-style load that completes with Unit.
     */
    suspend fun loadUser()
}
