package app.intercom2

import com.beldevia.data.model.domain.lorratec.IntercomV2
import kotlinx.coroutines.flow.Flow

/**
 * The main intercom as the premium page's intercom section reads it
 * (app.premise.viewmodel.IntercomSelectViewModel): its changes, and a reload after a new one is chosen.
 */
interface AdapterInteractor {
    fun intercomFlow(): Flow<IntercomV2?>

    suspend fun submit()
}
