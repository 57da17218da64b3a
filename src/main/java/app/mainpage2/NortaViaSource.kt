package app.mainpage2

import com.beldevia.data.model.domain.PagerNortaVia
import com.beldevia.data.model.domain.SelectedPremiseAddress
import kotlinx.coroutines.flow.Flow

/**
 * The main page's header: unread notifications, changes of the selected premise, its address and
 * its company type.
 */
interface NortaViaSource {
    fun observeNotifications(): Flow<Boolean>

    fun observeSelectedPremise(): Flow<String>

    suspend fun getSelectedPremiseAddress(): SelectedPremiseAddress

    suspend fun getNortaVia(): PagerNortaVia
}
