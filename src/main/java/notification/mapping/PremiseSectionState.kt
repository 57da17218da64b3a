package notification.mapping

import com.beldevia.data.model.domain.main_page.PremiseSectionData

/** The premise card's state (app/mainpage/premise2): written from its view model and its UI. */
sealed class PremiseSectionState {
    object Initial : PremiseSectionState()

    object Disabled : PremiseSectionState()

    data class Ready(val data: PremiseSectionData) : PremiseSectionState()

    data class Failed(val error: Throwable) : PremiseSectionState()
}
