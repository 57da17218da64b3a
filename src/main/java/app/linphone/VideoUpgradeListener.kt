/*
 * Core listener that accepts every update sent by the remote side of a call, with video turned on
 * in the reply parameters.
 */
package app.linphone

import org.linphone.core.Call
import org.linphone.core.Core
import org.linphone.core.CoreListenerStub

class VideoUpgradeListener : CoreListenerStub() {
    override fun onCallStateChanged(core: Core, call: Call, state: Call.State?, message: String) {
        // Tests the call's own current state rather than the state argument.
        if (call.state == Call.State.UpdatedByRemote) {
            core.createCallParams(call)?.let { params ->
                params.setVideoEnabled(true)
                call.acceptUpdate(params)
            }
        }
    }
}
