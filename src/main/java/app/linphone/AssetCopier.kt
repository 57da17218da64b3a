/*
 * Copies bundled Linphone config and image assets into the app's files directory and exposes their
 * destination paths. The copy runs in the constructor, so the files exist before any path is
 * handed out. The default rc file keeps an existing copy, while the other three are rewritten on
 * every construction.
 */
package app.linphone

import android.content.Context
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileOutputStream

class AssetCopier(
    private val context: Context
) {
    /**
     * Returns without opening the asset when the file exists and overwrite is false; otherwise
     * streams the asset into the file, replacing its contents, and closes both streams through
     * use.
     */
    private fun copyAsset(assetName: String, destPath: String, overwrite: Boolean) {
        val destFile = File(destPath)
        if (destFile.exists() && !overwrite) {
            return
        }
        context.assets.open(assetName).use { inputStream ->
            SentryFileOutputStream.Factory.create(FileOutputStream(destFile), destFile).use { outputStream ->
                inputStream.copyTo(outputStream)
            }
        }
    }

    fun copyDefaultFiles() {
        // overwrite false leaves an existing .linphonerc alone, so its contents survive later
        // constructions.
        copyAsset("linphonerc_default", getLinphonercPath(), overwrite = false)
        copyAsset("linphonerc_factory", getLinphonercFactoryPath(), overwrite = true)
        copyAsset("assistant_default_values", getAssistantDefaultValuesPath(), overwrite = true)
        copyAsset("linphone_static_image.jpg", getStaticImagePath(), overwrite = true)
    }

    fun getStaticImagePath(): String = context.filesDir.absolutePath + "/linphone_static_image.jpg"

    /**
     * The getters this uses only read context, which the constructor has already set, so declaring
     * it before them is fine.
     */
    init {
        copyDefaultFiles()
    }

    fun getLinphonercPath(): String = context.filesDir.absolutePath + "/.linphonerc"

    private fun getAssistantDefaultValuesPath(): String = context.filesDir.absolutePath + "/assistant_default_values"

    fun getLinphonercFactoryPath(): String = context.filesDir.absolutePath + "/linphonerc"
}
