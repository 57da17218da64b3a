/*
 * Form state holding four text fields keyed by FormField, each starting empty with no error, plus
 * flags that all default to false and an optional error title.
 */
package app.promo

import app.uikit.ComposeTextContainer

data class GenerationState(
    val items: Map<FormField, TextItemState> = mapOf(
        FormField.SURNAME to TextItemState(),
        FormField.NAME to TextItemState(),
        FormField.PATRONYMIC to TextItemState(),
        FormField.PHONE to TextItemState(),
    ),
    val enterEnabled: Boolean = false,
    val showBanner: Boolean = false,
    val pendingLoad: Boolean = false,
    val errorTitle: ComposeTextContainer? = null,
    val generationFail: Boolean = false,
)
