package requestapi

import app.activity.HostContext

/** A store's link to one activity: while it is resumed, it handles the queued requests. */
interface RequestSession {
    fun attach(host: HostContext)
}
