package app.mainpage2

import com.beldevia.data.model.domain.lorratec.IntercomV2
import kotlinx.coroutines.flow.Flow

/**
 * The main page's intercom section data (app.mainpage3 and app.main.lorratec view models): the
 * premise's main intercom, opening its door and marking it read. Written from those callers.
 */
interface IntercomRepository {
    fun observeLorratec(): Flow<IntercomV2>

    fun observeIntercom(): Flow<IntercomV2?>

    suspend fun fetchIntercom(intercomId: String, ignoreLocalData: Boolean)

    suspend fun markAsRead(intercomId: String, isRead: Boolean)
}
