/*
 * Holds a Linphone call state, which may be null, with a message.
 */
package linphone

import org.linphone.core.Call

data class CallStateLinphone(
    val callState: Call.State?,
    val message: String,
)
