package app.ids

import android.content.Context
import extensions.share

/** What the company's contact rows do when tapped: a phone opens the dialer, a link its page. */
object CompanyActions {
    fun callPhone(context: Context, phone: String) = context.showCaller(phone)

    fun call(context: Context, phone: String) = context.showCaller(phone)

    fun open(context: Context, url: String) = openFile(context, url)

    fun openLink(context: Context, url: String) = openFile(context, url)

    fun shareUrl(context: Context, url: String) = context.share(url)
}
