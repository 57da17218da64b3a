package services2

import com.beldevia.data.model.domain.services.Service

/**
 * A category's services for the selected premise (ServicesRepositoryImpl); the two flags pick the
 * list's version.
 */
interface ServicesRepository {
    suspend fun getServices(name: String, isVersion2_9: Boolean, isVersion2_10: Boolean): List<Service>
}
