package linphone

import org.linphone.core.GlobalState

/**
 *  Состояние ядра SDK
 */
data class GlobalStateLinphone(
    val globalState: GlobalState?,
    val message: String,
)
