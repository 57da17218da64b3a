package app.auth3

import kotlinx.coroutines.flow.Flow

interface AuthApi {
    /**
     * Each call suspends and resumes through the given continuation.
     */
    suspend fun signIn(code: String)

    suspend fun signUp(code: String): Boolean

    suspend fun setRemember(remember: Boolean)

    suspend fun signOut()

    fun userState(): Flow<Boolean>

    fun errors(): Flow<Boolean>
}
