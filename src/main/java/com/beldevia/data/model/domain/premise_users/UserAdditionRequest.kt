/*
 * Holds a request id with the requestor's details, where surname, phone and photo may be null.
 */
package com.beldevia.data.model.domain.premise_users

data class UserAdditionRequest(
    val id: String,
    val requestorFullName: String,
    val requestorName: String,
    val requestorSurname: String?,
    val requestorPhone: String?,
    val requestorPhoto: String?,
)
