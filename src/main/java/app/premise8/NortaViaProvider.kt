/*
 * Answers NortaViaSource queries from the account profile, the camera cache and the account's
 * company type in the injected repositories.
 */
package app.premise8

import app.account.repository.AccountRepository
import app.api.ClientApi
import app.cameras5.CameraCacheRepository
import com.beldevia.data.model.domain.premise.CompanyType

class NortaViaProvider(
    private val premiseRepository: AccountRepository,
    private val camerasCacheRepository: CameraCacheRepository,
    private val api: ClientApi,
) : NortaViaSource {

    override suspend fun fetchAddress(): String =
        premiseRepository.fetchProfile().address

    override suspend fun refreshCameraCache() {
        camerasCacheRepository.loadCameras()
    }

    /**
     * If the camera list is still empty after ensureCamerasLoaded, this returns false.
     */
    override suspend fun hasCameras(): Boolean =
        camerasCacheRepository.ensureCamerasLoaded().cameras.isNotEmpty()

    override suspend fun isServiceCompany(): Boolean {
        val profile = premiseRepository.fetchProfile()
        val accrole = premiseRepository.requestCode(profile.id)
        // A null account or company gives a null type, so the result is false.
        val type = accrole.account?.company?.type
        return type == CompanyType.SERVICE_COMPANY
    }
}
