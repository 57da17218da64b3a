/*
 * Implements the registration repository by passing address lookups, the registration request and
 * status queries through ClientApi, and mapping network models to domain models. It also keeps a
 * token in ValueStore. Files from the registration flow are stored in the app's files directory.
 * Picked documents are copied in through the ContentResolver, and PDFs attached to a status are
 * downloaded by URL. Both paths share resolveInFilesDir to pick the target file and
 * copyStreamToFile to write it.
 */
package app.net

import timber.log.Timber
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import app.api.ClientApi
import app.registration.storage.ValueStore
import com.beldevia.data.model.domain.authentication.RegistrationFile
import com.beldevia.data.model.domain.authentication.RegistrationInternalFileResponse
import com.beldevia.data.model.domain.authentication.RegistrationRequestV2
import com.beldevia.data.model.domain.authentication.RegistrationStatusInfo
import com.beldevia.data.model.domain.authentication.CheckPremiseOwnerResponse
import com.beldevia.data.model.domain.authentication.UserRole
import com.beldevia.data.model.domain.authentication.address.AddressBuilding
import com.beldevia.data.model.domain.authentication.address.AddressCity
import com.beldevia.data.model.domain.authentication.address.AddressMiriTro
import com.beldevia.data.model.domain.authentication.address.AddressProject
import com.beldevia.data.model.domain.authentication.address.AddressStreet
import com.beldevia.data.model.domain.authentication.register.UserRegistrationStatus
import com.beldevia.data.model.mappers.authentication.toDomain
import com.beldevia.data.model.mappers.authentication.toNetwork
import com.beldevia.data.model.network.ImageUploadResult
import com.beldevia.data.model.network.auth.CheckPremiseOwnerRequestNt
import com.beldevia.data.model.network.auth.address.CheckPremiseRequestNt
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

internal class RegistrationRepositoryImpl(
    private val api: ClientApi,
    private val context: Context,
    private val registrationStorage: ValueStore,
) : RegistrationRepository {

    companion object {
        /**
         * Divisor that turns a byte count into whole kilobytes, e.g. 5120 bytes gives 5.
         */
        private const val KILOBYTE_COEFFICIENT = 1024
    }

    /**
     * The token is read from and written to the injected ValueStore unchanged.
     */
    override fun getStoredToken(): String? = registrationStorage.getValue()

    override fun saveToken(token: String) {
        registrationStorage.setValue(token)
    }

    /**
     * Reads the display name and size from the provider's first row. It returns null when the
     * provider gives no cursor or no rows. `use` closes the cursor on every path.
     */
    private fun queryFileMetadata(uri: Uri): FileDescription? {
        return context.contentResolver.query(
            uri,
            arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE),
            null,
            null,
            null,
            null,
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                // A missing name column or a null name throws here; prepareRegistrationFile's
                // catch turns that into FileNotReceived.
                val name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))!!
                // The size is clamped to Int.MAX_VALUE, so a file over about 2 GB still fits in
                // FileDescription's Int field.
                val size = cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE))
                    .coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
                FileDescription(name, size)
            } else {
                null
            }
        }
    }

    @Throws(IOException::class)
    private fun resolveInFilesDir(fileName: String): File {
        // Both paths are made canonical so the parent check below compares resolved directories,
        // not raw strings.
        val baseDir = context.filesDir.canonicalFile
        // File(fileName).name drops any directory part, so "docs/a.pdf" becomes filesDir/a.pdf.
        val target = File(baseDir, File(fileName).name).canonicalFile
        // Rejects names that resolve outside filesDir: ".." survives the name step, then resolves
        // to filesDir's parent, so the check throws.
        if (target.parentFile != baseDir) {
            throw IOException("Invalid file name: $fileName")
        }
        return target
    }

    @Throws(IOException::class)
    private fun copyStreamToFile(file: File, inputStream: InputStream): File {
        // Both streams are closed even if a read or write throws, and an existing file with the
        // same name is overwritten.
        inputStream.use { input ->
            SentryFileOutputStream.Factory.create(FileOutputStream(file), file).use { output ->
                val buffer = ByteArray(4096)
                // Copies in 4096-byte chunks until read returns -1 at end of stream.
                while (true) {
                    val bytesRead = input.read(buffer)
                    if (bytesRead == -1) break
                    output.write(buffer, 0, bytesRead)
                }
                output.flush()
            }
        }
        return file
    }

    override suspend fun prepareRegistrationFile(
        uri: Uri,
        sizeLimitMb: Int?,
    ): RegistrationInternalFileResponse {
        // Declared outside the try so the catch can still report whatever name was read before a
        // failure.
        var fileName = ""
        try {
            val fileDescription = queryFileMetadata(uri)
            fileName = fileDescription?.name.orEmpty()

            // Missing metadata is also reported as FileToBig. The limit is multiplied by 1000
            // before comparing, so sizeLimitMb = 5 rejects a reported size over 5000.
            if (fileDescription == null ||
                sizeLimitMb != null && fileDescription.size > sizeLimitMb * 1000) {
                return RegistrationInternalFileResponse.FileToBig(fileName)
            }

            val destinationFile = resolveInFilesDir(fileDescription.name)
            val inputStream = context.contentResolver.openInputStream(uri)
                ?: return RegistrationInternalFileResponse.FileNotReceived(fileName)
            val canonicalFile = copyStreamToFile(destinationFile, inputStream)
                .canonicalFile

            // Integer division rounds down, e.g. 2560 bytes gives 2.
            val sizeInKb = if (fileDescription.size > 0) fileDescription.size / KILOBYTE_COEFFICIENT else 0

            return RegistrationInternalFileResponse.FileReceived(
                uri = Uri.parse(canonicalFile.toString()),
                name = fileDescription.name,
                size = sizeInKb,
            )
        } catch (e: Throwable) {
            Timber.d(e)
            return RegistrationInternalFileResponse.FileNotReceived(fileName)
        }
    }

    override suspend fun getAddressProjects(query: String): List<AddressProject> {
        // Only the first page, of up to 1000 projects, is fetched; the query string is sent as
        // cityId.
        return api.getProjects(
            page = 1,
            pageSize = 1000,
            cityId = query,
        ).results.map { it.toDomain() }
    }

    override suspend fun getAddressBuildingNumbers(query: String): List<AddressBuilding> {
        return api.getBuildings(query).results.map { it.toDomain() }
    }

    override suspend fun getAddressStreets(query: String): List<AddressStreet> {
        return api.getStreets(query).results.map { it.toDomain() }
    }

    override suspend fun checkPremiseId(
        streetId: String,
        buildingId: String,
        premiseNumber: String,
    ): String? {
        val body = CheckPremiseRequestNt(
            buildingId = streetId,
            miriTroId = buildingId,
            premiseNumber = premiseNumber,
        )
        return api.checkPremise(body).premiseId
    }

    override suspend fun getRegistrationStatus(searchString: String): UserRegistrationStatus {
        val domain = api.getRegistrationRequests(searchString).toDomain()
        val registerRequest = domain.registerRequest
        // Files are downloaded only when the request exists and has at least one PDF; otherwise
        // the mapped status is returned as is.
        return if (registerRequest != null && hasPdfFile(registerRequest)) {
            domain.copy(registerRequest = cachePdfFiles(registerRequest))
        } else {
            domain
        }
    }

    private fun hasPdfFile(statusInfo: RegistrationStatusInfo): Boolean {
        return statusInfo.files.any(RegistrationFile::isPdf)
    }

    private fun cachePdfFiles(statusInfo: RegistrationStatusInfo): RegistrationStatusInfo {
        // PDFs are downloaded one after another on the calling coroutine. A failure is not caught
        // here, so it propagates out of getRegistrationStatus.
        val processedFiles = statusInfo.files.map { file ->
            if (file.isPdf) {
                // Each PDF's localPath is set to the canonical path of its downloaded copy;
                // non-PDF entries keep their original values.
                val localPath = downloadToCache(file.name, fileUrl = file.url)
                file.copy(localPath = localPath)
            } else {
                file
            }
        }.toList()
        return statusInfo.copy(files = processedFiles)
    }

    /**
     * Saves into filesDir under the file's own name, so two PDFs with the same name overwrite each
     * other. Returns the canonical path as a string.
     */
    private fun downloadToCache(fileName: String, fileUrl: String): String {
        val literalFile = resolveInFilesDir(fileName)
        val streamUrl = URL(fileUrl)
        return copyStreamToFile(literalFile, streamUrl.openStream())
            .canonicalFile
            .toString()
    }

    override suspend fun uploadImages(localPath: String): List<Int> {
        val requestFile = File(localPath)
            .asRequestBody("multipart/form-data".toMediaType())

        // The whole file is sent as one part named "files", with localPath as its filename. The
        // returned list holds the ids of the uploaded results in response order.
        val body = MultipartBody.Part.createFormData("files", localPath, requestFile)

        val response = api.uploadFile(body)
        return response.results.map(ImageUploadResult::id)
    }

    override suspend fun getRegistrationUserRoles(): List<UserRole> {
        return api.getUserRoles().results.map { it.toDomain() }
    }

    override suspend fun getAddressPremiseTypes(premiseBuildingId: String): List<AddressMiriTro> {
        return api.getPremiseTypes(premiseBuildingId).results.map { it.toDomain() }
    }

    override suspend fun sendRegistrationRequest(requestBody: RegistrationRequestV2): String {
        val request = requestBody.toNetwork()

        // The caller receives only tickId from the response.
        return api.sendRegistrationRequest(request).tickId
    }

    override suspend fun checkPremiseOwner(
        premiseId: String,
        inn: String,
    ): CheckPremiseOwnerResponse {
        val request = CheckPremiseOwnerRequestNt(
            premiseId = premiseId,
            ownerPhone = inn,
        )
        return api.checkPremiseOwner(request).toNetwork()
    }

    override suspend fun getAddressCities(): List<AddressCity> {
        return api.getCities().results.map { it.toDomain() }
    }
}
