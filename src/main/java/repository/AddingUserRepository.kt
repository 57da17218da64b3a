package repository

import com.beldevia.data.model.domain.adding_user.AddingUserData

/** Adds a user to a premise's personal account. */
interface AddingUserRepository {
    suspend fun addUser(accountId: String, data: AddingUserData)
}
