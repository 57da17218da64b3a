/*
 * Converts property records between three layers: the nested network model is flattened into the
 * domain Property, and the domain Property is copied to and from the flat database row. Network
 * mapping fills defaults when the account or company is missing. It also builds display strings
 * for the apartment and the house number through the two private helpers at the end. Database
 * mapping copies each field in both directions, with renames such as
 * progressPercent/buildProgressPercent, competeDate/completeDate and selected/isSelected.
 */
package com.beldevia.data.model.mappers

import com.beldevia.data.model.db.PropertyDb
import com.beldevia.data.model.domain.PremiseAccessStatus
import com.beldevia.data.model.domain.Property
import com.beldevia.data.model.domain.premise.AccountState
import com.beldevia.data.model.domain.premise.CompanyType
import com.beldevia.data.model.network.property.DetailAddressNt
import com.beldevia.data.model.network.property.PremiseAccessStatusNt
import com.beldevia.data.model.network.property.MiriTroNt
import com.beldevia.data.model.network.property.PropertyNt

/**
 * Reads a stored row back. A null accountState becomes PROPERTY and a null apartment becomes an
 * empty string. Neither this mapper nor toDb passes accessStatus, so that value only comes from
 * the network mapping.
 */
internal fun PropertyDb.toDomain(): Property {
    return Property(
        id = this.id,
        address = this.address,
        customName = this.customName,
        floor = this.floor,
        area = this.area,
        propertyType = this.type.toDomain(),
        projectName = this.projectName,
        company = this.company,
        companyType = this.companyType,
        companyId = this.companyId,
        buildingId = this.buildingId,
        buildingName = this.buildingName,
        buildingShortName = this.buildingShortName,
        buildingStreet = this.buildingStreet,
        buildingHouseNumber = this.buildingHouseNumber,
        residentialComplex = this.residentialComplex,
        serviceForMessages = this.serviceForMessages,
        image = this.image,
        balance = this.balance,
        number = this.number,
        isDone = this.isDone,
        isPayment = this.isPayment,
        buildProgressPercent = this.progressPercent,
        completeDate = this.competeDate,
        accountId = this.accountId,
        accountNumber = this.accountNumber,
        hasCounters = this.hasCounters,
        hasCameras = this.hasCameras,
        hasSmart = this.hasSmart,
        isSelected = this.selected,
        accountState = this.accountState ?: AccountState.PROPERTY,
        getKeyServiceId = this.getKeyServiceId,
        apartment = this.apartment ?: "",
        chatBotAvailable = chatBotAvailable,
    )
}

/**
 * isSelected is not part of the network model, so callers pass it in, and it defaults to
 * unselected. residentialComplex and projectName both come from the building's project name.
 */
internal fun PropertyNt.toDomain(isSelected: Boolean = false): Property {
    // Held in a local so each account field below reads the same value. With no account, company
    // and companyId become empty strings, companyType becomes BUILDER, balance becomes 0.0f and
    // accountState becomes PROPERTY.
    val account = this.account
    // The numeric number field is parsed from text and becomes 0 when the text is not an integer,
    // so "12A" gives 0. apartment is built from the raw text, so it still contains "12A".
    return Property(
        id = this.id,
        address = this.address.shortName,
        customName = this.customName,
        floor = this.floor,
        area = this.area,
        propertyType = this.miriTro.toDomain(),
        residentialComplex = this.building.project?.name ?: "",
        company = account?.company?.name ?: "",
        companyType = account?.company?.toDomain()?.type ?: CompanyType.BUILDER,
        companyId = account?.company?.id ?: "",
        buildingId = this.building.id,
        buildingName = this.building.address.fullName,
        buildingShortName = this.building.address.shortName,
        buildingStreet = this.building.detailAddress?.street,
        buildingHouseNumber = this.building.detailAddress?.toFullHouseNumber(),
        projectName = this.building.project?.name ?: "",
        serviceForMessages = account?.company?.serviceForMessages,
        image = this.building.image?.url,
        number = this.number.toIntOrNull() ?: 0,
        balance = account?.balance ?: 0.0f,
        isDone = this.building.isDone,
        isPayment = this.building.isPayment,
        buildProgressPercent = this.building.constructionProgress,
        completeDate = this.building.constructionDate,
        accountId = account?.id,
        accountNumber = account?.number,
        hasCounters = this.hasCounters,
        hasCameras = this.hasCameras,
        hasSmart = this.hasSmart,
        accountState = account?.status?.toDomain() ?: AccountState.PROPERTY,
        getKeyServiceId = this.building.keyService,
        chatBotAvailable = this.chatBotAvailable,
        accessStatus = this.accessStatus?.toDomain(),
        isSelected = isSelected,
        apartment = this.miriTro.toFullNumber(number),
    )
}

/**
 * This when is an exhaustive expression, so adding a constant to PremiseAccessStatusNt stops
 * compilation until that constant is mapped here.
 */
internal fun PremiseAccessStatusNt.toDomain(): PremiseAccessStatus {
    return when (this) {
        PremiseAccessStatusNt.GRANTED -> PremiseAccessStatus.GRANTED
        PremiseAccessStatusNt.REJECTED_REQUEST -> PremiseAccessStatus.REJECTED_REQUEST
        PremiseAccessStatusNt.PENDING_REQUEST -> PremiseAccessStatus.PENDING_REQUEST
    }
}

internal fun Property.toDb(): PropertyDb {
    return PropertyDb(
        id = id,
        address = address,
        customName = customName,
        floor = floor,
        area = area,
        type = propertyType.toDb(),
        projectName = projectName,
        company = company,
        companyType = companyType,
        companyId = companyId,
        buildingId = buildingId,
        buildingName = buildingName,
        buildingShortName = buildingShortName,
        buildingStreet = buildingStreet,
        buildingHouseNumber = buildingHouseNumber,
        residentialComplex = residentialComplex,
        serviceForMessages = serviceForMessages,
        image = image,
        balance = balance,
        number = number,
        isDone = isDone,
        isPayment = isPayment,
        progressPercent = buildProgressPercent,
        competeDate = completeDate,
        accountId = accountId,
        accountNumber = accountNumber,
        hasCounters = hasCounters,
        hasCameras = hasCameras,
        hasSmart = hasSmart,
        selected = isSelected,
        accountState = accountState,
        apartment = apartment,
        getKeyServiceId = getKeyServiceId,
        chatBotAvailable = chatBotAvailable
    )
}

/**
 * Each part is kept only when all of its pieces are non-null, and the kept parts are joined with
 * the default ", " separator. For house number "5", building "b" with number "2" and no structure,
 * the result is "5, b 2". With nothing present, the result is an empty string.
 */
private fun DetailAddressNt.toFullHouseNumber(): String {
    return listOfNotNull(
        houseNumber.takeIf { this.houseNumber != null },
        "$building $buildingNumber".takeIf { this.building != null && this.buildingNumber != null },
        "$structure $structureNumber".takeIf { this.structure != null && this.structureNumber != null }
    ).joinToString()
}

/**
 * Prefixes the apartment number with the type's short form and a period, so short "X" and number
 * "12" give "X. 12".
 */
private fun MiriTroNt.toFullNumber(number: String?): String {
    return "${this.short}. $number"
}
