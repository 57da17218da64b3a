/*
 * Holds one premise's data as an immutable value: its location, size and type, owning company and
 * building, account balance and state, and flags for available features such as counters, cameras,
 * smart services and a chat bot. Fields with defaults can be omitted when the data is built.
 */
package com.beldevia.data.model.domain

import com.beldevia.data.model.domain.premise.AccountState
import com.beldevia.data.model.domain.premise.CompanyType
import com.beldevia.data.model.domain.premise.MiriTro
import java.util.Date

/**
 * Equality and hashCode cover every constructor field, including isSelected, so copy(isSelected =
 * true) gives a value unequal to the original. Omitted fields default to a build progress of 100
 * and a false isSelected, with no completion date, account id, account number or access status.
 */
data class Property(
    val id: String,
    val address: String,
    val customName: String?,
    val floor: Int,
    val area: Float,
    val propertyType: MiriTro,
    val residentialComplex: String,
    val company: String,
    val companyType: CompanyType,
    val companyId: String,
    val buildingId: String,
    //полное наименование жилого комплекса
    val buildingName: String,
    //короткое наименование жилого комплекса
    val buildingShortName: String,
    val buildingStreet: String?,
    val buildingHouseNumber: String?,
    val projectName: String,
    val serviceForMessages: String?,
    val image: String?,
    val number: Int,
    val balance: Float,
    val isDone: Boolean,
    val isPayment: Boolean,
    val accountState: AccountState,
    val chatBotAvailable: Boolean,
    val getKeyServiceId: String?,
    val buildProgressPercent: Int = 100,
    val completeDate: Date? = null,
    val accountId: String? = null,
    val accountNumber: String? = null,
    val hasCounters: Boolean,
    val hasCameras: Boolean,
    val hasSmart: Boolean,
    val isSelected: Boolean = false,
    val accessStatus: PremiseAccessStatus? = null,
    val apartment: String,
)
