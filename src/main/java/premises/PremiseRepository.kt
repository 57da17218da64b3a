package premises

import com.beldevia.data.model.domain.Property

/**
 * The user's premises as the deep-link router and the keys banner see them: the one selected on
 * the device. AccountRepository (app.account.repository) is this repository and extends it.
 */
interface PremiseRepository {

    /** The selected premise; throws PremiseNotSelectedException when none is selected. */
    suspend fun getCurrentProperty(): Property
}
