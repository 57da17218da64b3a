package app.dispatch

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.activity.HostContext
import app.await.requestAndAwait
import requestinfo.DialogRequestInfo
import result.ResultContract
import request.RequestHandler

/**
 * Handler that opens this app's details screen in the system settings and
 * awaits the result.
 */
internal class AppSettingsOpener : RequestHandler {

    override suspend fun handle(host: HostContext, info: DialogRequestInfo) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The "package:<name>" URI selects which app's details screen opens; here it is always
            // this app.
            data = Uri.fromParts("package", host.packageName, null)
        }
        // The request text serves as the await key, so requests sharing text share one key.
        host.requestAndAwait(
            contracts = ResultContract(),
            key = info.text(),
            input = intent,
        )
    }
}
