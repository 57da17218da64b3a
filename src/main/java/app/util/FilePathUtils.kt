package app.util

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/**
 * Turns a picked content or file URI into a local file path (the media store's data column for
 * content URIs); a URI it can't resolve stays as it is.
 */
object FilePathUtils {
    fun getPath(context: Context, uri: Uri): String {
        if (uri.scheme == "file") return uri.path ?: uri.toString()
        runCatching {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                if (it.moveToFirst() && !it.isNull(0)) return it.getString(0)
            }
        }
        return uri.toString()
    }
}
