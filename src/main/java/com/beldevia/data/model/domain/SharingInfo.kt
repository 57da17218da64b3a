/*
 * Holds share content where only title and landing link are required.
 */
package com.beldevia.data.model.domain

data class SharingInfo(
    val title: String,
    val text: String?,
    val extLink: String?,
    val landingLink: String,
    val image: String?
)
