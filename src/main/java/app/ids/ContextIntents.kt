package app.ids

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a file by its url in an app the user picks.
 */
fun openFile(context: Context, fileUrl: String) {
    context.startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, Uri.parse(fileUrl)), null))
}

/**
 * Opens the dialer with [phone] filled in.
 */
fun Context.showCaller(phone: String) {
    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
}
