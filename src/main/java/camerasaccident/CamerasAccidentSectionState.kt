package camerasaccident

import com.beldevia.data.model.domain.main_page.PremiseSectionData

/**
 * The main page's cameras and accident section. Written from its callers
 * (app/cameras/CamerasAccidentSectionViewModel.kt and its UI): no file held it.
 */
sealed interface CamerasAccidentSectionState {
    data object Loading : CamerasAccidentSectionState
    data class Success(val data: PremiseSectionData) : CamerasAccidentSectionState
    data object Disabled : CamerasAccidentSectionState
    data object Error : CamerasAccidentSectionState
}
