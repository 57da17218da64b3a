/*
 * Maps the loyalty profile from network to domain as a nested chain: the profile maps its spend
 * tab, which maps its account payment, while balance, promo code, text and flags are copied as
 * they are.
 */
package com.beldevia.data.model.mappers.loyalty_program

import com.beldevia.data.model.domain.loyalty_program.AccountPayment
import com.beldevia.data.model.domain.loyalty_program.LoyaltyProfile
import com.beldevia.data.model.domain.loyalty_program.SpendTab
import com.beldevia.data.model.network.loyalty_program.AccountPaymentNt
import com.beldevia.data.model.network.loyalty_program.LoyaltyProfileNt
import com.beldevia.data.model.network.loyalty_program.SpendTabNt

fun LoyaltyProfileNt.toDomain(): LoyaltyProfile =
    LoyaltyProfile(
        balance = balance,
        promoCode = promoCode,
        spendTab = spendTab.toDomain()
    )

fun SpendTabNt.toDomain(): SpendTab =
    SpendTab(
        accountPayment = accountPayment.toDomain(),
        buyPremiseService = buyPremiseService
    )

fun AccountPaymentNt.toDomain(): AccountPayment =
    AccountPayment(
        text = text,
        isActive = isActive,
    )
