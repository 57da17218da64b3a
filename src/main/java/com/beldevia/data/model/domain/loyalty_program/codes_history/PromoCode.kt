/*
 * Describes one promo code with its referral profile link, its status, its creation date and the
 * points earned, which may be null.
 */
package com.beldevia.data.model.domain.loyalty_program.codes_history

import com.beldevia.data.model.domain.loyalty_program.UserProfileLink
import java.util.Date

data class PromoCode(
    val code: String,
    val referral: UserProfileLink,
    val status: PromoCodeStatus,
    val pointsEarned: Int?,
    val createdDate: Date
)
