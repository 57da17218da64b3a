package repository

import app.api.ClientApi
import com.beldevia.data.model.domain.adding_user.AddingUserData
import com.beldevia.data.model.mappers.adding_user.toNetwork
import retrofit2.await

/** Sends the new user of the account to the server (`accounts/{account_id}/allowed_account_user/`). */
class AddingUserRepositoryImpl(private val clientApi: ClientApi) : AddingUserRepository {
    override suspend fun addUser(accountId: String, data: AddingUserData) {
        clientApi.addAccountUser(accountId, data.toNetwork()).await()
    }
}
