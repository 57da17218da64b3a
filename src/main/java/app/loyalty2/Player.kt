package app.loyalty2

import com.beldevia.data.model.domain.User
import com.beldevia.data.model.domain.profile_page.BonusProgramStatus
import kotlinx.coroutines.flow.Flow

interface Player {
    fun getSource(): Flow<User>
    /**
     * Suspend-style setter: completion is reported through the continuation, not the return value.
     */
    suspend fun setPlaying(playing: Boolean): BonusProgramStatus
}
