/*
 * Copies the balance, accumulated and spent values from the network income section into the domain
 * one, field for field.
 */
package com.beldevia.data.model.mappers.zalratia

import com.beldevia.data.model.domain.zalratia.ScIncomeSectionData
import com.beldevia.data.model.network.zalratia.ScIncomeSectionDataNt

fun ScIncomeSectionDataNt.toDomain() = ScIncomeSectionData(
    balance = balance,
    accumulated = accumulated,
    spent = spent
)
