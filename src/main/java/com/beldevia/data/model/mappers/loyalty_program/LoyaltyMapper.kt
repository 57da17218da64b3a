package com.beldevia.data.model.mappers.loyalty_program

import com.beldevia.data.model.domain.loyalty_program.UserProfileLink
import com.beldevia.data.model.domain.loyalty_program.codes_history.PromoCode
import com.beldevia.data.model.domain.loyalty_program.codes_history.PromoCodeStatus
import com.beldevia.data.model.network.loyalty_program.UserProfileLinkNt
import com.beldevia.data.model.network.loyalty_program.codes_history.PromoCodeNt
import com.beldevia.data.model.network.loyalty_program.codes_history.PromoCodeStatusNt

fun PromoCodeNt.toDomain(): PromoCode = PromoCode(
    code = code,
    referral = referral.toDomain(),
    status = status.toDomain(),
    pointsEarned = pointsEarned,
    createdDate = createdDate
)

fun UserProfileLinkNt.toDomain(): UserProfileLink = UserProfileLink(
    firstName = firstName,
    middleName = middleName,
    lastName = lastName,
    phoneNumber = phoneNumber
)

/**
 * One-to-one by name, with UNKNOWN kept as its own domain value; with no else branch, a new
 * network constant breaks the build until it is added here.
 */
fun PromoCodeStatusNt.toDomain(): PromoCodeStatus = when (this) {
    PromoCodeStatusNt.RECEIVED -> PromoCodeStatus.RECEIVED
    PromoCodeStatusNt.NOT_APPLIED -> PromoCodeStatus.NOT_APPLIED
    PromoCodeStatusNt.UNKNOWN -> PromoCodeStatus.UNKNOWN
}
