package request

import app.activity.HostContext
import requestinfo.DialogRequestInfo

/** Carries out one queued request on the attached activity; the result goes back to the caller. */
interface RequestHandler {
    suspend fun handle(host: HostContext, info: DialogRequestInfo): Any?
}
