package files

import android.net.Uri
import com.beldevia.data.model.domain.providedservice.BonusActionsPage
import com.beldevia.data.model.domain.providedservice.DiscountDetails
import com.beldevia.data.model.domain.providedservice.DiscountGroupsPage
import com.beldevia.data.model.domain.providedservice.DiscountsPage
import com.beldevia.data.model.domain.providedservice.ServiceConstructorUserSelection
import com.beldevia.data.model.domain.providedservice.ServiceInfo
import com.beldevia.data.model.domain.providedservice.ServiceWithBlockHierarchy
import com.beldevia.data.model.network.service.ServiceApplicationResponse
import java.io.File

/**
 * A service's page and constructor, the uploads and the application it sends, and the bonus cards
 * of a service. Implemented by [ServiceRepositoryImpl].
 */
interface ServiceRepository {
    suspend fun getServiceConstructor(id: String): ServiceWithBlockHierarchy

    suspend fun getServiceInfo(id: String): ServiceInfo

    suspend fun uploadPhoto(photoName: String): Int

    suspend fun uploadVideo(videoPath: String): Int

    suspend fun saveServiceSelection(userSelection: ServiceConstructorUserSelection): ServiceApplicationResponse

    suspend fun getFavoriteDiscounts(brandId: String, categoryId: String, limit: Int): DiscountsPage

    suspend fun getBonusActions(clientId: String, page: Int): BonusActionsPage

    suspend fun getDiscountDetails(discountId: String): DiscountDetails

    suspend fun removeFavorite(id: String)

    suspend fun addFavorite(discountId: String)

    suspend fun getDiscountGroups(clientId: String, page: Int): DiscountGroupsPage

    suspend fun getFavoriteDiscountsPage(clientId: String, page: Int): DiscountsPage

    suspend fun copyToCache(uri: Uri, maxFileSizeKb: Int?): File?
}
