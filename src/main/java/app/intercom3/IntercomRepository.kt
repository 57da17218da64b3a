package app.intercom3

import kotlinx.coroutines.flow.Flow

import com.beldevia.data.model.domain.lorratec.IntercomV2

/**
 * login and logout are suspend functions.
 */
interface IntercomRepository {
   fun setIntercom(intercom: IntercomV2)

   suspend fun login(intercomId: String)

   val events: Flow<IntercomV2>

   suspend fun logout()
}
