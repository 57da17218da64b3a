/*
 * Wraps the single required URL that each SmartButtonParam carries as its action.
 */
package com.beldevia.data.model.domain.smart

data class SmartButtonAction(
    val url: String
)
