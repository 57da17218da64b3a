package app.dispatch

import app.activity.HostContext
import requestapi.RequestSession

/** The dialog and settings sessions of one activity. */
class RangeUi(
    private val widgetStore: RequestSession,
    private val stateStore: RequestSession,
) {
    fun attach(host: HostContext) {
        widgetStore.attach(host)
        stateStore.attach(host)
    }
}
