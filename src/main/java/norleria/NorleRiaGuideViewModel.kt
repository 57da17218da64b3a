/*
 * Exposes guide screen state built once from the constructor's instruction text, available date
 * and time zone; no code here updates it afterwards. Back clicks go to the exit router, and
 * contact clicks go to the root navigator.
 */
package norleria

import androidx.lifecycle.ViewModel
import guidestate.NorleRiaGuideState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import navigation4.RootNavigator
import app.ixlaro.ExitRouter
import java.util.Date

class NorleRiaGuideViewModel(
    private val ticketId: String,
    private val instructionText: String,
    private val availableDate: Date,
    private val timeZone: String,
    private val router: ExitRouter,
    private val navigator: RootNavigator
): ViewModel() {

    private val _state = MutableStateFlow(NorleRiaGuideState(
        instruction = instructionText,
        availableDate = availableDate,
        timeZone = timeZone
    ))
    val state = _state.asStateFlow()
    fun onBackClicked() = router.back()

    fun onContactClicked() = navigator.onCallCurator()
}
