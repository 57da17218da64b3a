/*
 * Holds one property record as a flat immutable value: unit details, owning company, building and
 * project, balance and construction progress, account data and feature flags.
 */
package com.beldevia.data.model.db

import com.beldevia.data.model.domain.premise.AccountState
import com.beldevia.data.model.domain.premise.CompanyType
import java.util.Date

/**
 * Equality and copy cover every constructor field, so two records that differ only in selected or
 * balance compare unequal; the nullable fields may be absent.
 */
data class PropertyDb(
    val id: String,
    val address: String,
    val customName: String?,
    val floor: Int,
    val area: Float,
    val type: MiriTroDb,

    val residentialComplex: String,
    val company: String,
    val companyType: CompanyType,
    val companyId: String,

    val buildingId: String,
    val buildingName: String,
    val buildingShortName: String,
    val buildingStreet: String?,
    val buildingHouseNumber: String?,
    val projectName: String,
    val serviceForMessages: String?,
    val image: String?,
    val balance: Float,
    val number: Int,
    val isDone: Boolean,
    val isPayment: Boolean,
    val progressPercent: Int,
    val competeDate: Date?,

    val accountId: String?,
    val accountNumber: String?,
    val hasCounters: Boolean,
    val hasCameras: Boolean,
    val hasSmart: Boolean,
    val selected: Boolean,

    val accountState: AccountState?,
    val getKeyServiceId: String?,
    val chatBotAvailable: Boolean,
    val apartment: String?
)
