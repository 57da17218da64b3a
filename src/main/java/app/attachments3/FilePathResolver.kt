package app.attachments3

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import java.io.File
import logging.Logger2

/**
 * Resolves the absolute path/name of a file behind [Uri] "content://" and "file://" schemas.
 * Additionally has support for documents and even Google Photos uris.
 */
object FilePathResolver {

    /**
     * Authorities whose document id is already the file path.
     */
    private val appStorageUris = listOf(
        "com.example.documents",
    )

    /**
     * Content uris of the downloads provider.
     */
    private val externalStorageUris = listOf(
        "content://downloads/public_downloads",
        "content://downloads/my_downloads",
        "content://downloads/all_downloads",
    )

    /**
     * Retrieves absolute path to a file from [Uri] for any type of [Uri].
     */
    fun getPath(context: Context, uri: Uri): String {
        // For documents
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // Authorities listed in appStorageUris use the file path itself as the document id, so
            // it is returned unchanged.
            if (isAppStorageUri(uri)) {
                return DocumentsContract.getDocumentId(uri)
            } else if (isExternalStorageDocument(uri)) {
                // ExternalStorageProvider
                val docId = DocumentsContract.getDocumentId(uri)
                // The id has the form "<volume>:<relative path>"; trailing empty pieces are
                // dropped by the split.
                val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // Only the primary volume is mapped; ids on other volumes fall through to the
                // empty result at the end.
                if ("primary".equals(split[0], ignoreCase = true)) {
                    // For example "primary:Download/a.pdf" becomes "<external storage
                    // dir>/Download/a.pdf".
                    return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                }
            } else if (isDownloadsDocument(uri)) {
                // DownloadsProvider
                val docId = DocumentsContract.getDocumentId(uri)
                // A "raw:" id carries the file path itself rather than a row id.
                if (docId.startsWith("raw:")) return docId.removePrefix("raw:")
                val id = parseDocumentId(uri)
                val path = queryFromUris(id, externalStorageUris, context)
                // An empty result falls through to the empty string at the end.
                if (path.isNotEmpty()) return path
            } else if (isMediaDocument(uri)) {
                // MediaProvider
                val docId = DocumentsContract.getDocumentId(uri)
                // The id has the form "<kind>:<row id>", for example "image:42".
                val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val contentUri = when (split[0]) {
                    "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    else -> null
                }
                val selection = "_id=?"
                val selectionArgs = arrayOf(split[1])
                // Kinds other than image, video and audio give no content uri and resolve to "".
                return contentUri?.let { queryDataColumn(context, it, selection, selectionArgs) } ?: ""
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            // Google Photos uris return their last path segment instead of querying the provider.
            return if (isGooglePhotosUri(uri)) uri.lastPathSegment ?: "" else queryDataColumn(context, uri, null, null)
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            return uri.path ?: ""
        }

        // Unresolved uris yield "" rather than null, and callers test for that with isNotEmpty.
        return ""
    }

    /**
     * Retrieves file size from [Uri] for any type of [Uri].
     */
    fun getFileSize(context: Context, uri: Uri): Long {
        // An unresolved path gives File(""), whose length() is 0, the same as for any missing
        // file.
        val path = getPath(context, uri)

        val file = File(path)

        return file.length()
    }

    /**
     * Queries data column "_data" using provided [selection] and [selectionArgs] condition.
     */
    private fun queryDataColumn(
        context: Context,
        contentUri: Uri,
        selection: String?,
        selectionArgs: Array<String>?,
    ): String {
        // Declared outside try so the finally block can close it.
        var cursor: Cursor? = null
        val column = "_data"
        val projection = arrayOf(column)

        try {
            // A null cursor is treated as no matching row and yields "".
            cursor = context.contentResolver.query(contentUri, projection, selection, selectionArgs, null)

            // Only the first matching row is read.
            if (cursor?.moveToFirst() == true) {
                // Throws if the provider returns no "_data" column.
                val columnIndex = cursor.getColumnIndexOrThrow(column)

                return cursor.getString(columnIndex)
            }
        } finally {
            // Runs on the early return and on exceptions alike.
            cursor?.close()
        }

        return ""
    }

    /**
     * Parses Document ID of the [Uri].
     */
    private fun parseDocumentId(uri: Uri): Long {
        var id = DocumentsContract.getDocumentId(uri)

        /**
         * In some cases id is present in non numeric format
         */

        if (id.contains(":")) {
            // For example "x:123" becomes "123".
            id = id.substringAfterLast(":")
        }

        // A non-numeric id throws NumberFormatException, which getPath does not catch.
        return id.toLong()
    }

    /**
     * Queries external storage for [id] in provided [uris].
     */
    private fun queryFromUris(
        id: Long,
        uris: List<String>,
        context: Context,
    ): String {
        var path = ""

        // Every uri is queried with no early exit, so a later non-empty result overrides an
        // earlier one.
        uris.forEach { contentUri ->
            val uri = ContentUris.withAppendedId(Uri.parse(contentUri), id)

            try {
                val result = queryDataColumn(context, uri, null, null)

                if (result.isNotEmpty()) path = result
            } catch (e: Exception) {
                // A failure on one uri is logged and skipped so the remaining uris are still
                // tried.
                Logger2.d(e)
            }
        }

        return path
    }

    private fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    private fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    private fun isGooglePhotosUri(uri: Uri): Boolean {
        return "com.google.android.apps.photos.content" == uri.authority
    }

    private fun isAppStorageUri(uri: Uri): Boolean {
        return appStorageUris.any { it == uri.authority }
    }

    private fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }
}
