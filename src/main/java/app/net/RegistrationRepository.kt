package app.net

import android.net.Uri
import com.beldevia.data.model.domain.authentication.CheckPremiseOwnerResponse
import com.beldevia.data.model.domain.authentication.RegistrationInternalFileResponse
import com.beldevia.data.model.domain.authentication.RegistrationRequestV2
import com.beldevia.data.model.domain.authentication.UserRole
import com.beldevia.data.model.domain.authentication.address.AddressBuilding
import com.beldevia.data.model.domain.authentication.address.AddressCity
import com.beldevia.data.model.domain.authentication.address.AddressMiriTro
import com.beldevia.data.model.domain.authentication.address.AddressProject
import com.beldevia.data.model.domain.authentication.address.AddressStreet
import com.beldevia.data.model.domain.authentication.register.UserRegistrationStatus

/**
 * The registration request of a new client; the id of a sent request is stored until it is
 * answered.
 */
interface RegistrationRepository {
    fun getStoredToken(): String?

    fun saveToken(token: String)

    suspend fun prepareRegistrationFile(uri: Uri, sizeLimitMb: Int?): RegistrationInternalFileResponse

    suspend fun getAddressProjects(query: String): List<AddressProject>

    suspend fun getAddressBuildingNumbers(query: String): List<AddressBuilding>

    suspend fun getAddressStreets(query: String): List<AddressStreet>

    suspend fun checkPremiseId(streetId: String, buildingId: String, premiseNumber: String): String?

    suspend fun getRegistrationStatus(searchString: String): UserRegistrationStatus

    suspend fun uploadImages(localPath: String): List<Int>

    suspend fun getRegistrationUserRoles(): List<UserRole>

    suspend fun getAddressPremiseTypes(premiseBuildingId: String): List<AddressMiriTro>

    suspend fun sendRegistrationRequest(requestBody: RegistrationRequestV2): String

    suspend fun checkPremiseOwner(premiseId: String, inn: String): CheckPremiseOwnerResponse

    suspend fun getAddressCities(): List<AddressCity>
}
