/*
 * Implements MediaUploadApi by combining the UserDao cache with ClientApi calls for a user profile
 * and its photo. Reads prefer the cached user and fall back to fetching and saving the profile.
 * Writes call the API first and then save the returned or updated user locally, where
 * getUploadState observes it through userDao.observeUser. uploadMedia turns a content Uri into a
 * local file, compresses it, sends it as a multipart part and then deletes the local files.
 */
package app.media.upload

import timber.log.Timber

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import app.api.ClientApi
import app.db.migrations.UserDao
import retrofit2.await
import app.util.FilePathUtils
import com.beldevia.data.model.domain.User
import com.beldevia.data.model.mappers.toAvatarUrl
import com.beldevia.data.model.mappers.toDb
import com.beldevia.data.model.mappers.toDomain
import com.beldevia.data.model.network.user.UserEmailFormRequest
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import id.zelory.compressor.constraint.size
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class UserRepositoryImpl(
    private val context: Context,
    private val api: ClientApi,
    private val userDao: UserDao
) : MediaUploadApi {

    /**
     * Returns the cached user when the DAO has one. Only on a cache miss does it call the network,
     * and that result is saved so later calls stay local.
     */
    private suspend fun getCachedUser(): User {
        val roomUser = userDao.getUser()
        return if (roomUser != null) {
            roomUser.toDomain()
        } else {
            fetchAndCacheUser()
        }
    }

    /**
     * Saves the mapped profile before returning it, so the cache and the returned User match.
     */
    private suspend fun fetchAndCacheUser(): User {
        return api.getClientProfile()
            .toDomain()
            .also { userDao.saveUser(it.toDb()) }
    }

    /**
     * Returns null when the provider gives no display name or no input stream. Otherwise it
     * returns the canonical path of the copy in filesDir. An existing file with the same name
     * there is overwritten.
     */
    private fun copyUriToFile(uri: Uri): File? {
        val fileName = queryFileInfo(uri)?.name ?: return null
        // Only the last path segment of the provider's name is used, so the copy stays inside filesDir
        val outputFile = File(context.filesDir, File(fileName).name)
        context.contentResolver.openInputStream(uri)?.use { input ->
            SentryFileOutputStream.Factory.create(FileOutputStream(outputFile), outputFile).use { output ->
                input.copyTo(output)
            }
        } ?: return null
        return outputFile.canonicalFile
    }

    /**
     * Asks the provider for only the display name and size columns and reads the first row. A null
     * or empty cursor gives null.
     */
    private fun queryFileInfo(uri: Uri): FileInfo? {
        val contentResolver = context.contentResolver
        val cursor = contentResolver.query(
            uri,
            arrayOf(
                OpenableColumns.DISPLAY_NAME,
                OpenableColumns.SIZE
            ),
            null,
            null,
            null,
            null
        )
        return cursor?.use {
            if (it.moveToFirst()) {
                val name = it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))!!
                val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)
                val size = it.getInt(sizeIndex)
                FileInfo(name, size)
            } else {
                null
            }
        }
    }

    /**
     * filterNotNull skips emissions while no user is cached, so collectors receive only mapped,
     * non-null users despite the nullable type.
     */
    override fun getUploadState(): Flow<User?> {
        return userDao.observeUser()
            .filterNotNull()
            .map { it.toDomain() }
    }

    /**
     * Sends fileName as the body of updateUserEmail, then caches the returned user before
     * returning it. All of this runs on the IO dispatcher.
     */
    override suspend fun getUploadUrl(fileName: String): User {
        return withContext(Dispatchers.IO) {
            val user = api.updateUserEmail(UserEmailFormRequest(fileName)).toDomain()
            userDao.saveUser(user.toDb())
            user
        }
    }

    override suspend fun uploadMedia(uri: Uri, isConverted: Boolean, quality: Int) {
        withContext(Dispatchers.IO) {
            // When isConverted is true, the Uri is copied into filesDir; otherwise FilePathUtils
            // supplies a path. A null or empty result ends the call without uploading or deleting
            // anything.
            val fileName = if (isConverted) {
                copyUriToFile(uri)?.toString()
            } else FilePathUtils.getPath(context, uri)
            if (fileName.isNullOrEmpty()) return@withContext
            // Compression writes a separate copy of the local file, and the upload reads that copy.
            val compressedName = compressFile(File(fileName), quality).absolutePath
            // The local file and its compressed copy are removed after the attempt whether or not
            // the upload succeeds.
            // Upload errors are dropped here, so uploadMedia does not rethrow them.
            kotlin.runCatching {
                uploadAvatar(compressedName)
                deleteFile(compressedName)
            }.onFailure { deleteFile(compressedName) }
            deleteFile(fileName)
        }
    }

    /**
     * The API delete must finish before the cache is touched, so if it throws, the cached
     * avatarUrl stays. The cache is cleared only when a user is already stored.
     */
    override suspend fun cancelUpload() {
        withContext(Dispatchers.IO) {
            api.deleteProfilePhoto().await()
            val cache = userDao.getUser()
            val newUser = cache?.copy(avatarUrl = null)
            newUser?.let { userDao.saveUser(it) }
        }
    }

    /**
     * Returns true when the cached or freshly fetched user has a non-empty avatarUrl. On a cache
     * miss this makes a network call.
     */
    override suspend fun clearUploads(): Boolean {
        return !getCachedUser().avatarUrl.isNullOrEmpty()
    }

    /**
     * The MIME type comes from the path's extension, and an unknown extension gives a null media
     * type. The full path is sent as the part's filename under the "photo" field. The new avatar
     * URL is written only to an already cached user.
     */
    private suspend fun uploadAvatar(filePath: String) {
        withContext(Dispatchers.IO) {
            val extension = MimeTypeMap.getFileExtensionFromUrl(filePath)
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            val requestBody = File(filePath).asRequestBody(
                mimeType?.toMediaTypeOrNull()
            )
            val multipart = MultipartBody.Part.createFormData("photo", filePath, requestBody)
            val image = api.uploadProfilePhoto(multipart)
            val cache = userDao.getUser()
            val newUser = cache?.copy(avatarUrl = image.toAvatarUrl())
            newUser?.let { userDao.saveUser(it) }
        }
    }

    /**
     * A missing file is ignored, and any exception is logged rather than thrown, so cleanup never
     * makes uploadMedia fail.
     */
    private fun deleteFile(filePath: String) =
        kotlin.runCatching {
            val file = File(filePath)
            if (!file.exists()) return@runCatching

            if (file.delete()) {
                Timber.d("file deleted :$filePath")
            } else {
                Timber.d("file not deleted :$filePath")
            }
        }.onFailure { Timber.d(it) }

    /**
     * Returns the File written by Compressor. For example, quality 200 gives a size limit of 200 *
     * 1024 = 204800 bytes.
     */
    private suspend fun compressFile(file: File, quality: Int) =
        Compressor.compress(context, file) {
            default()
            // quality is the maximum output size in kilobytes
            size(quality * 1024L)
        }
}
