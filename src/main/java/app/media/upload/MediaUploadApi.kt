package app.media.upload

import android.net.Uri
import com.beldevia.data.model.domain.User
import kotlinx.coroutines.flow.Flow

/**
 * Every method that takes a Continuation suspends; only getUploadState returns directly.
 */
interface MediaUploadApi {
    fun getUploadState(): Flow<User?>

    suspend fun uploadMedia(uri: Uri, required: Boolean, maxSizeMB: Int)

    suspend fun cancelUpload()

    suspend fun clearUploads(): Boolean
    suspend fun getUploadUrl(fileName: String): User
}
