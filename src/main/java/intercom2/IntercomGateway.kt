package intercom2

import com.beldevia.data.model.domain.lorratec.IntercomOpenState
import kotlinx.coroutines.flow.Flow

/**
 * Opening the door of an intercom, with the open state as it counts down (IntercomController).
 */
interface IntercomGateway {
    val state: Flow<IntercomOpenState?>

    suspend fun openIntercom(intercomId: String)
}
