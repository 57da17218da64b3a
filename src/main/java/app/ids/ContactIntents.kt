package app.ids

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the dialer with the number filled in; no call is placed.
 */
fun Context.showCaller(phone: String) {
    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
}

/**
 * Hands the file's url to whichever app views it.
 */
fun openFile(context: Context, fileUrl: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fileUrl)))
}
