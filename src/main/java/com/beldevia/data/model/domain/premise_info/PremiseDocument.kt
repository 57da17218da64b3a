/*
 * Document entry with nullable icon, code and url; clickActionType chooses its handling.
 */
package com.beldevia.data.model.domain.premise_info

data class PremiseDocument(
    val icon: String?,
    val name: String,
    val code: String?,
    val url: String?,
    val clickActionType: DocumentClickAction
)
