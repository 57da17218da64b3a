/*
 * Converts the domain construction stage to the UI stage, returning null for any stage other than
 * BUILD or RENOVATION.
 */
package ui.readiness

fun com.beldevia.data.model.domain.main_page.ConstructionStage.toUiStage(): ConstructionStage? {
    return when (this) {
        com.beldevia.data.model.domain.main_page.ConstructionStage.BUILD -> ConstructionStage.BUILD
        com.beldevia.data.model.domain.main_page.ConstructionStage.RENOVATION -> ConstructionStage.RENOVATION
        else -> null
    }
}
