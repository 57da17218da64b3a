/*
 * Turns a byte count into a whole number with a localized unit label, dividing by 1024 until the
 * value drops below 1024 or GB is reached.
 */
package app.attachments3

import android.content.Context
import androidx.annotation.StringRes
import com.beldevia.strana_android.R

object FileSizeFormatter {

    private enum class SizeUnit(@StringRes val labelResId: Int) {
        B(R.string.file_size_byte_unit),
        KB(R.string.file_size_kilobyte_unit),
        MB(R.string.file_size_megabyte_unit),
        GB(R.string.file_size_gigabyte_unit),
    }

    private fun Long.toKilobytes(): Long {
        return this / 1024
    }

    fun formatSize(bytes: Long, context: Context): String {
        var unitIndex = 0

        val max = SizeUnit.values().lastIndex

        var sizeNumber = bytes

        // Example: 5,000,000 bytes becomes 4882 KB and then 4 MB. Integer division drops
        // fractions, and sizes past GB stay in GB.
        while (sizeNumber >= 1024 && unitIndex < max) {
            sizeNumber = sizeNumber.toKilobytes()
            unitIndex++
        }

        return "$sizeNumber ${context.getString(SizeUnit.values()[unitIndex].labelResId)}"
    }
}
