/*
 * Describes one button: a required action plus optional description, image, title and value.
 */
package com.beldevia.data.model.domain.smart

data class SmartButtonParam(
    val action: SmartButtonAction,
    val desc: String?,
    val img: String?,
    val title: String?,
    val value: String?
)
