/*
 * Wraps ClientApi calls for services, uploads, discounts and bonus actions, mapping network
 * responses to domain models and paging flags. getServiceConstructor is the main path: it fetches
 * the constructor, sorts its elements with OrderComparator, fills calendar elements with slots via
 * getDateAndTimeSlots, and then converts to a block hierarchy. copyToCache works with
 * queryFileInfo: it reads the provider's name and size first and only copies the bytes into
 * filesDir if that lookup succeeds and the size limit allows it. Every call is a suspend call that
 * lets API failures propagate to the caller.
 */
package files

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import app.api.ClientApi
import com.beldevia.data.model.domain.providedservice.BonusActionsPage
import com.beldevia.data.model.domain.providedservice.DiscountGroupsPage
import com.beldevia.data.model.domain.providedservice.ServiceConstructorUserSelection
import com.beldevia.data.model.domain.providedservice.ServiceWithBlockHierarchy
import com.beldevia.data.model.domain.providedservice.toServiceWithBlockHierarchy
import com.beldevia.data.model.mappers.service.toDomain
import com.beldevia.data.model.mappers.service.toNetwork
import com.beldevia.data.model.network.service.BonusActionNt
import com.beldevia.data.model.network.service.BonusActionsResponse
import com.beldevia.data.model.network.service.DateAndTimeSlot
import com.beldevia.data.model.network.service.DiscountGroupsResult
import com.beldevia.data.model.network.service.ServiceElementType
import logging.Logger2
import app.net.awaitCall
import com.beldevia.data.model.network.service.ServiceApplicationResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.FileOutputStream

class ServiceRepositoryImpl(
    private val api: ClientApi,
    private val context: Context
) : ServiceRepository {

    /**
     * Sorting happens before slots are loaded and before mapping, so the hierarchy is built from
     * elements in order. Slot loading is sequential. For example, two calendar elements with three
     * dates each make 2 day-list calls plus 6 time-list calls.
     */
    override suspend fun getServiceConstructor(id: String): ServiceWithBlockHierarchy {
        val serviceConstructor = api.getServiceConstructor(id)
        val ordered = serviceConstructor.copy(
            elements = serviceConstructor.elements.sortedWith(OrderComparator())
        )
        ordered.elements.forEach {
            if (it.elementType == ServiceElementType.CALENDAR_EVENT) {
                it.timeSlots = getDateAndTimeSlots(it.id)
            }
        }
        val domain = ordered.toDomain()
        return domain.toServiceWithBlockHierarchy()
    }

    override suspend fun getServiceInfo(id: String) =
        api.getServiceInfo(id).toDomain()

    /**
     * The full path string is sent as the multipart filename under the form field "image". The
     * result is the id the server assigns to the upload.
     */
    override suspend fun uploadPhoto(photoName: String): Int {
        Logger2.log("TESTING upload photo path - $photoName")

        val file = File(photoName)
        val body = file.asRequestBody("multipart/form-data".toMediaType())

        val part = MultipartBody.Part.createFormData("image", photoName, body)
        val image = api.uploadServiceImage(part)
        return image.id
    }

    /**
     * This works like uploadPhoto, except that the form field is "file".
     */
    override suspend fun uploadVideo(videoPath: String): Int {
        val file = File(videoPath)
        val body = file.asRequestBody("multipart/form-data".toMediaType())
        val part = MultipartBody.Part.createFormData("file", videoPath, body)
        return api.uploadVideo(part)
            .id
    }

    override suspend fun saveServiceSelection(userSelection: ServiceConstructorUserSelection): ServiceApplicationResponse {
        val s = userSelection.toNetwork()
        return api.createServiceApplication(s)
    }

    override suspend fun getFavoriteDiscounts(
        brandId: String,
        categoryId: String,
        limit: Int
    ) = api.getBonusCards(brandId, categoryId, limit)
        .toDomain(limit)

    override suspend fun getBonusActions(
        clientId: String,
        page: Int
    ): BonusActionsPage {
        val actions: BonusActionsResponse =
            api.getBonusPromotions(
                clientId,
                page
            )
        // The page counts as having a successor only when the response carries a non-null next
        // value.
        val hasNext = actions.next != null
        return BonusActionsPage(hasNext, actions.results.map(BonusActionNt::toDomain))
    }

    override suspend fun getDiscountDetails(discountId: String) =
        api.getDiscountDetails(discountId).toDomain()

    override suspend fun removeFavorite(id: String) {
        awaitCall(api.removeBonusCardFromFavorites(id))
    }

    override suspend fun addFavorite(discountId: String) {
        awaitCall(api.addBonusCardToFavorites(discountId))
    }

    override suspend fun getDiscountGroups(
        clientId: String,
        page: Int
    ): DiscountGroupsPage {
        val bonusCategories: DiscountGroupsResult =
            api.getBonusCategories(
                clientId,
                page
            )
        val groups =
            bonusCategories.results.map { group -> group.toDomain() }
        // nextPage is derived rather than read from the server. For example, page 2 with a
        // non-null next gives 3, and the last page gives null.
        return DiscountGroupsPage(
            groups = groups,
            nextPage = if (bonusCategories.next != null) page + 1 else null
        )
    }

    override suspend fun getFavoriteDiscountsPage(
        clientId: String,
        page: Int
    ) = api.getFavoriteBonusCards(clientId, page)
        .toDomain(page)

    /**
     * This returns null if the provider gives no metadata, if the stream can't be opened, or if
     * the file is too large. A null maxFileSizeKb means there is no limit. For example, a limit of
     * 500 KB allows up to 512000 bytes, so a 600000-byte file is rejected before any copying.
     */
    override suspend fun copyToCache(uri: Uri, maxFileSizeKb: Int?): File? {
        val fileDescription = queryFileInfo(uri)
        if (fileDescription == null || maxFileSizeKb != null && fileDescription.size > maxFileSizeKb * 1024) {
            return null
        }

        // only the last path segment of the provider-supplied name is used
        val file = File(context.filesDir, File(fileDescription.name).name)
        val inputStream = context.contentResolver.openInputStream(uri) ?: return null

        // The bytes are copied in 4 KiB chunks until read returns -1. Both streams are closed by
        // use, even if a read or write throws. A file in filesDir with the same name is
        // overwritten.
        inputStream.use { fileIn ->
            FileOutputStream(file).use { fileOut ->
                val buf = ByteArray(4 * 1024)
                var len: Int
                while (fileIn.read(buf).also { len = it } != -1) {
                    fileOut.write(buf, 0, len)
                }
                fileOut.flush()
            }
        }
        return file.canonicalFile
    }

    /**
     * Only the first cursor row is read. A null cursor or an empty cursor leaves the result null.
     */
    private fun queryFileInfo(uri: Uri): FileDescription? {
        var fileInfo: FileDescription? = null
        val projection = arrayOf(
            OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE
        )
        context.contentResolver.query(uri, projection, null, null, null, null)
            ?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val name =
                        cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                    // The size is clamped to Int.MAX_VALUE, so a huge file still compares as
                    // larger than any limit instead of wrapping around.
                    val size = cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE))
                        .coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
                    fileInfo = FileDescription(name, size)
                }
            }
        return fileInfo
    }

    private suspend fun getDateAndTimeSlots(id: String): List<DateAndTimeSlot> {
        val dateAndTimeSlots = api.getDaysSlots(id)
        // the slots API works in seconds, DateAndTimeSlot in milliseconds
        return dateAndTimeSlots.dates.map { dateInS ->
            val timeSlots = api.getTimeSlots(id, dateInS)
            // For example, a slot value of 90 becomes 90000.
            val times = timeSlots.times.map { timeInS -> timeInS * 1000L }
            // Every slot gets the time zone from the day-list response, not from the per-date
            // response.
            DateAndTimeSlot(
                date = dateInS * 1000L,
                times = times,
                timezone = dateAndTimeSlots.timeZone
            )
        }
    }
}
