/*
 * Maps a construction stage to its build type; any stage other than renovation or build gives
 * null.
 */
package app.construction

import com.beldevia.data.model.domain.main_page.ConstructionStage

fun ConstructionStage.toStage(): BuildType? {
    return when (this) {
        ConstructionStage.RENOVATION -> BuildType.RENOVATION
        ConstructionStage.BUILD -> BuildType.BUILD
        else -> null
    }
}
