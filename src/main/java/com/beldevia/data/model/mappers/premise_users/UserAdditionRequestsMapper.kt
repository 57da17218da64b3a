/*
 * Turns network user-addition requests into domain requests by spreading the nested requestor into
 * a full name, first name, surname, phone and photo URL. The list form maps each element in order.
 */
package com.beldevia.data.model.mappers.premise_users

import com.beldevia.data.model.domain.premise_users.UserAdditionRequest
import com.beldevia.data.model.mappers.toDomain
import com.beldevia.data.model.network.comon.UserLinkNt
import com.beldevia.data.model.network.premise_users.UserAdditionRequestNt

fun List<UserAdditionRequestNt>.toDomain(): List<UserAdditionRequest> {
    return this.map { it.toDomain() }
}

fun UserAdditionRequestNt.toDomain() = UserAdditionRequest(
    id = this.id,
    requestorFullName = this.requestor.toUserName(),
    requestorName = this.requestor.firstName,
    requestorSurname = this.requestor.lastName,
    requestorPhone = this.requestor.phone,
    requestorPhoto = this.requestor.toPhotoUrlOrNull()
)

/**
 * A null photo gives null without calling any conversion.
 */
fun UserLinkNt.toPhotoUrlOrNull(): String? {
    return this.photo?.toDomain()?.smallestResolution()
}

/**
 * Joins last and first name with a space and trims the result, so a null last name and "Anna" give
 * "Anna".
 */
fun UserLinkNt.toUserName(): String {
    return "${(this.lastName ?: "")} ${this.firstName}".trim()
}
