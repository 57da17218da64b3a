package updates

import kotlinx.coroutines.flow.Flow
import ui.state.Event

/**
 * The app-update check an activity runs while it is shown: checkUpdate on resume, the state it
 * reports, and resetUpdateState once that state has been handled.
 */
interface UpdateChecker {
    val updateState: Flow<Event<Boolean>?>

    fun checkUpdate()

    fun resetUpdateState()
}
