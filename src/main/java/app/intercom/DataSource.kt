package app.intercom

import com.beldevia.data.model.domain.lorratec.IntercomV2
import kotlinx.coroutines.flow.Flow

/**
 * The premise's intercoms (IntercomRepositoryImpl): the list, kept and observed, and opening a door.
 */
interface DataSource {
    suspend fun getLorratec(): List<IntercomV2>

    suspend fun refreshLorratec(): List<IntercomV2>

    fun observeLorratec(): Flow<List<IntercomV2>>

    suspend fun openIntercom(intercomId: String)
}
