/*
 * Converts premise, building, company and account network models into domain models, and converts
 * MiriTro to and from its database form. PropertyNt.toDetailDomain heads the chain. It pulls in
 * the MiriTro, building and owner-account mappers, and the account mapper in turn reaches company,
 * work-time, phone and location parsing. Missing optional strings and lists are often replaced
 * with empty values, so domain objects carry fewer nulls than the network ones.
 */
package com.beldevia.data.model.mappers

import logging.Logger2
import com.beldevia.data.model.db.MiriTroDb
import com.beldevia.data.model.domain.premise.AccountState
import com.beldevia.data.model.domain.premise.Building
import com.beldevia.data.model.domain.premise.BuildingProject
import com.beldevia.data.model.domain.premise.Company
import com.beldevia.data.model.domain.premise.CompanyType
import com.beldevia.data.model.domain.premise.Location
import com.beldevia.data.model.domain.premise.OwnerAccount
import com.beldevia.data.model.domain.premise.Phone
import com.beldevia.data.model.domain.premise.PremiseDetail
import com.beldevia.data.model.domain.premise.MiriTro
import com.beldevia.data.model.domain.premise.WorkTime
import com.beldevia.data.model.domain.premise.WorkTimeDay
import com.beldevia.data.model.network.common.CompanyTypeNt
import com.beldevia.data.model.network.property.AccountStateNt
import com.beldevia.data.model.network.property.BuildingNt
import com.beldevia.data.model.network.property.BuildingProjectNt
import com.beldevia.data.model.network.property.CompanyNt
import com.beldevia.data.model.network.property.OwnerAccountNt
import com.beldevia.data.model.network.property.PhoneNt
import com.beldevia.data.model.network.property.MiriTroNt
import com.beldevia.data.model.network.property.PropertyNt
import com.beldevia.data.model.network.property.WorkTimeDayNt
import com.beldevia.data.model.network.property.WorkTimeNt
import java.util.Date

/**
 * Only the image URL is kept, so the network image collapses to the same string shape that
 * MiriTroDb stores.
 */
fun MiriTroNt.toDomain(): MiriTro {
    return MiriTro(id, name, code, image.url)
}

fun MiriTroDb.toDomain(): MiriTro {
    return MiriTro(id, name, code, image)
}

/**
 * Both address forms come from the one nested address; project and image stay null when missing.
 */
fun BuildingNt.toDomain(): Building {
    return Building(
        id,
        address.fullName,
        address.shortName,
        isDone,
        isPayment,
        constructionProgress,
        constructionDate,
        project?.toDomain(),
        image?.url,
    )
}

fun BuildingProjectNt.toDomain(): BuildingProject {
    return BuildingProject(id, name)
}

fun PhoneNt.toDomain(): Phone {
    // A null code or comment becomes an empty string, so Phone gets no null there.
    return Phone(id, phone, code ?: "", comment ?: "")
}

fun MiriTro.toDb(): MiriTroDb {
    return MiriTroDb(id, name, code, image)
}

/**
 * lastPaymentDate is scaled from seconds to milliseconds, as in Long.toDate, and a missing status
 * defaults to PROPERTY rather than UNKNOWN.
 */
fun OwnerAccountNt.toDomain(): OwnerAccount {
    return OwnerAccount(
        id = id,
        number = number,
        isActive = isActive,
        balance = balance,
        lastPaymentDate = lastPaymentDate?.let{ Date(it * 1000) },
        debtPeriodsCount = debtPeriodsCount,
        premise = premise,
        company = company.toDomain(),
        altCompany = altCompany?.toDomain(),
        role = role?.toDomain(),
        state = status?.toDomain() ?: AccountState.PROPERTY
    )
}

/**
 * Null phone or email lists become empty lists, and emails are reduced to their email field.
 * Coordinates go through String.toLocation, which throws on malformed text.
 */
fun CompanyNt.toDomain(): Company {
    return Company(
        id,
        name,
        address,
        logo?.url,
        workTime?.toDomain(),
        coordinates?.toLocation(),
        instagramLink,
        vkLink,
        siteLink,
        phones?.map { it.toDomain() } ?: emptyList(),
        emails?.map { it.email } ?: emptyList(),
        type.toDomain()
    )
}

fun CompanyTypeNt.toDomain(): CompanyType {
    return when (this) {
        CompanyTypeNt.BUILDER -> CompanyType.BUILDER
        CompanyTypeNt.SERVICE_COMPANY -> CompanyType.SERVICE_COMPANY
    }
}

fun AccountStateNt.toDomain(): AccountState {
    return when(this) {
        AccountStateNt.REGISTRATION -> AccountState.REGISTRATION
        AccountStateNt.BUILDING_IN_PROGRESS -> AccountState.BUILDING_IN_PROGRESS
        AccountStateNt.KEY_AVAILABLE -> AccountState.KEY_AVAILABLE
        AccountStateNt.PROPERTY -> AccountState.PROPERTY
        AccountStateNt.WAITING_PAYMENT -> AccountState.WAITING_PAYMENT
        AccountStateNt.OPEN_DOOR -> AccountState.OPEN_DOOR
        else -> {
            Logger2.log("TESTING unknown account state ${this}")
            AccountState.UNKNOWN
        }
    }
}

/**
 * Splits on colons and parses each part as a Float, e.g. "55.75:37.62" gives Location(55.75f,
 * 37.62f). Fewer than two parts throws IndexOutOfBoundsException, and a non-numeric part throws
 * NumberFormatException.
 */
fun String.toLocation(): Location {
    val list = split(":").map {  it.toFloat() }
    return Location(list[0], list[1])
}

fun WorkTimeNt.toDomain(): WorkTime {
    // Each missing day stays null; no default hours are filled in.
    return WorkTime(
        sunday?.toDomain(),
        monday?.toDomain(),
        tuesday?.toDomain(),
        thursday?.toDomain(),
        wednesday?.toDomain(),
        friday?.toDomain(),
        saturday?.toDomain()
    )

}

fun WorkTimeDayNt.toDomain(): WorkTimeDay {
    return WorkTimeDay(start, end)
}


/**
 * Only the short address is used; a null section becomes an empty string and a missing account
 * stays null.
 */
fun PropertyNt.toDetailDomain(): PremiseDetail {
    return PremiseDetail(
        id,
        address.shortName,
        floor,
        area,
        roomsCount,
        roomsCountText,
        number,
        miriTro.toDomain(),
        section ?: "",
        building.toDomain(),
        account?.toDomain(),
        hasCounters,
        hasCameras,
        hasSmart
    )
}
