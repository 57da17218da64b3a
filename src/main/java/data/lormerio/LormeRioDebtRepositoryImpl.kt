/*
 * Fetches debt data for a block through ClientApi and maps it to LormeRioDebtResponse, returning
 * null on HTTP 406.
 */
package data.lormerio

import app.api.ClientApi
import com.beldevia.data.model.domain.zalratia.LormeRioDebtResponse
import com.beldevia.data.model.mappers.zalratia.toDomain
import retrofit2.HttpException

class LormeRioDebtRepositoryImpl(private val api: ClientApi) : LormeRioDebtRepository {
    companion object {
        const val NOT_FOUND = 406
    }

    /**
     * Only HttpException is caught, so other failures, such as network errors, reach the caller
     * unchanged.
     */
    override suspend fun getLormeRioDebt(blockId: Int): LormeRioDebtResponse? {
        return try {
            api.getLormeRioDebt(blockId).toDomain()
        } catch (ex: HttpException) {
            // A 406 response means there is no report; any other error is rethrown
            if (ex.code() == NOT_FOUND) {
                null
            } else {
                throw ex
            }
        }
    }
}
