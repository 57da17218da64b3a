/*
 * Saves and fetches document files. loadDocument downloads a URL through ClientApi into a cache
 * subfolder, naming the file after the URL. saveDocument copies a file into the public Downloads
 * collection and reports success as a Boolean rather than throwing on IOException. loadAll clears
 * the cached copies. Both save routes first choose an unused name by adding " (n)" before the
 * extension, and the cache folder is created on demand by each call that needs it.
 */
package app.document

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import app.api.ClientApi
import com.beldevia.data.model.domain.Document
import logging.Logger2
import retrofit2.await
import okio.buffer
import okio.sink
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException

class DocumentSaver(
    private val api: ClientApi,
    private val context: Context,
) : DocumentStore {

    /**
     * Deletes only regular files whose names start with "doc_", the prefix buildCacheFileName
     * gives downloads; other entries in the folder stay.
     */
    override suspend fun loadAll() {
        getSharedFilesDir().listFiles().orEmpty().forEach { file ->
            if (file.isFile && file.name.startsWith("doc_")) {
                file.delete()
            }
        }
    }

    override suspend fun saveDocument(file: File, document: Document): Boolean {
        // RELATIVE_PATH and the MediaStore Downloads collection need API 29, so older devices
        // write straight into the public Downloads directory.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveToMediaStore(file, document)
        } else {
            saveToLegacyDownloads(file, document)
        }
    }

    override suspend fun loadDocument(url: String): File {
        // The same URL always maps to the same file name, so an earlier download of it is removed
        // before being written again.
        val file = File(getSharedFilesDir(), buildCacheFileName(url))
        deleteFile(file)
        // The body is streamed through Okio, and use closes both the source and the buffered sink
        // even if writing throws.
        val downloadedFile = api.downloadFile(url).await().source()
        downloadedFile.use { source ->
            val sink = file.sink().buffer()
            sink.use { it.writeAll(source) }
        }
        return file
    }

    suspend fun deleteFile(file: File) {
        if (file.exists()) {
            file.delete()
        }
    }

    private fun getSharedFilesDir(): File {
        // Only this last folder level is created with mkdir, under the app's cache directory.
        val dir = File(context.cacheDir, "shared_files")
        if (!dir.exists()) dir.mkdir()
        return dir
    }

    private fun buildCacheFileName(url: String): String {
        val lastSegment = Uri.parse(url).lastPathSegment.orEmpty()
        val suffix = lastSegment.substringAfterLast('.', "")
        val extension = if (suffix.isEmpty()) "" else ".$suffix"
        return "doc_${url.hashCode()}$extension"
    }

    private fun uniqueFileName(dir: File, fileName: String): String {
        var file = File(dir, fileName)
        var counter = 1
        // Base and extension are always split from the original name, so "a.pdf" tries "a
        // (1).pdf", then "a (2).pdf", never "a (1) (1).pdf"; a name without a dot keeps all its
        // text as the base.
        while (file.exists()) {
            val name = fileName.substringBeforeLast('.')
            val ext = fileName.substringAfterLast('.', "")
            val newName = if (ext.isNotEmpty()) "$name ($counter).$ext" else "$name ($counter)"
            file = File(dir, newName)
            counter++
        }
        return file.name
    }

    private fun uniqueDisplayName(context: Context, fileName: String): String {
        val resolver = context.contentResolver
        var name = fileName
        var counter = 1
        // Numbering works as in uniqueFileName, but a name counts as taken when MediaStore already
        // holds an entry with it, not when a file exists.
        while (displayNameExists(resolver, name)) {
            val base = fileName.substringBeforeLast('.')
            val ext = fileName.substringAfterLast('.', "")
            name = if (ext.isNotEmpty()) "$base ($counter).$ext" else "$base ($counter)"
            counter++
        }
        return name
    }

    private fun displayNameExists(resolver: ContentResolver, displayName: String): Boolean {
        val projection = arrayOf(MediaStore.Downloads.DISPLAY_NAME)
        // RELATIVE_PATH is matched with LIKE and wildcards around the Downloads folder name, so
        // entries in subfolders of Downloads also count as taken.
        val selection =
            "${MediaStore.Downloads.RELATIVE_PATH} LIKE ? AND ${MediaStore.Downloads.DISPLAY_NAME} = ?"
        val selectionArgs = arrayOf("%${Environment.DIRECTORY_DOWNLOADS}%", displayName)

        resolver.query(
            MediaStore.Downloads.EXTERNAL_CONTENT_URI,
            projection,
            selection,
            selectionArgs,
            null
        ).use { cursor ->
            return cursor?.count ?: 0 > 0
        }
    }

    private suspend fun saveToLegacyDownloads(file: File, document: Document): Boolean {
        return withContext(Dispatchers.IO) {
            val downloadsDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            if (!downloadsDir.exists()) downloadsDir.mkdirs()

            // The name is chosen before copying, so an existing file is kept and the copy gets a
            // numbered name instead.
            val uniqueName = uniqueFileName(downloadsDir, document.name)
            val outputFile = File(downloadsDir, uniqueName)

            try {
                file.copyTo(outputFile, overwrite = true)
                true
            } catch (exception: IOException) {
                Logger2.instance.logException(exception)
                false
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private suspend fun saveToMediaStore(file: File, document: Document): Boolean {
        return withContext(Dispatchers.IO) {
            val displayName = uniqueDisplayName(context, document.name)
            val contentValues = ContentValues().apply {
                put(MediaStore.Downloads.DISPLAY_NAME, displayName)
                put(MediaStore.Downloads.MIME_TYPE, document.format)
                put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
            }
            val resolver = context.contentResolver
            // insert returns null when no row can be created, and then nothing is written.
            val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
            if (uri == null) {
                Logger2.instance.logMessage("Failed to create MediaStore entry for ${document.name}")
                return@withContext false
            }
            try {
                // A null output stream makes the method return false without copying.
                resolver.openOutputStream(uri)?.use { output ->
                    file.inputStream().use { input ->
                        input.copyTo(output)
                    }
                } ?: return@withContext false
                true
            } catch (exception: IOException) {
                Logger2.instance.logException(exception)
                // After a failed copy the new row is deleted, so no partial entry is left under
                // the chosen name.
                resolver.delete(uri, null, null)
                false
            }
        }
    }

    companion object
}
