package com.beldevia.data.model.mappers.main_page

import com.beldevia.data.model.domain.main_page.Accident
import com.beldevia.data.model.domain.main_page.KeysSectionData
import com.beldevia.data.model.domain.main_page.KeysSectionTicketData
import com.beldevia.data.model.domain.main_page.PremiseSectionData
import com.beldevia.data.model.domain.main_page.MiriTro
import com.beldevia.data.model.domain.main_page.ShortNotification
import com.beldevia.data.model.domain.main_page.ShortNotificationType
import com.beldevia.data.model.mappers.services_common.toDomain
import com.beldevia.data.model.network.main_page.AccidentNt
import com.beldevia.data.model.network.main_page.KeySectionTicketDataNt
import com.beldevia.data.model.network.main_page.KeysSectionDataNt
import com.beldevia.data.model.network.main_page.PremiseSectionDataNt
import com.beldevia.data.model.network.main_page.MiriTroNt
import com.beldevia.data.model.network.main_page.ShortNotificationNt
import com.beldevia.data.model.network.main_page.ShortNotificationTypeNt

fun PremiseSectionDataNt.toDomain(): PremiseSectionData {
    // A null accident stays null. premiseImage is read without a null check, and only its url is
    // kept. Notifications keep their list order, and an empty list maps to an empty list.
    return PremiseSectionData(
        type = miriTro.toDomain(),
        companyName = companyName,
        residentialComplexName = residentialComplexName,
        premiseName = premiseName,
        premiseButtonName = premiseButtonName,
        accident = accident?.toDomain(),
        hasCameras = hasCameras,
        url = premiseImage.url,
        shortNotifications = shortNotifications.map { it.toDomain() }
    )
}

fun AccidentNt.toDomain(): Accident {
    return Accident(
        serviceId = serviceId,
        phone = phone
    )
}

fun ShortNotificationNt.toDomain(): ShortNotification {
    return ShortNotification(
        id = id,
        text = text,
        typeCode = typeCode.toDomain()
    )
}

fun ShortNotificationTypeNt.toDomain(): ShortNotificationType {
    // Each value maps to the domain value of the same name. Because there is no else branch, a new
    // network value will not compile until a branch is added for it.
    return when (this) {
        ShortNotificationTypeNt.ACCIDENT -> ShortNotificationType.ACCIDENT
        ShortNotificationTypeNt.INFO -> ShortNotificationType.INFO
        ShortNotificationTypeNt.SUCCESS -> ShortNotificationType.SUCCESS
    }
}

fun KeysSectionDataNt.toDomain(): KeysSectionData {
    // A null serviceType stays null instead of being converted.
    return KeysSectionData(
        serviceId = serviceId,
        serviceType = serviceType?.toDomain()
    )
}

fun KeySectionTicketDataNt.toDomain(): KeysSectionTicketData {
    // The arguments are positional, so their order must match the KeysSectionTicketData
    // constructor.
    return KeysSectionTicketData(ticketId, date, timeZone)
}

fun MiriTroNt.toDomain(): MiriTro {
    // Each value maps to the domain value of the same name. Because the when is exhaustive, a new
    // network value also needs a branch here.
    return when (this) {
        MiriTroNt.APARTMENTS -> MiriTro.APARTMENTS
        MiriTroNt.COMMERCIAL -> MiriTro.COMMERCIAL
        MiriTroNt.FLAT -> MiriTro.FLAT
        MiriTroNt.PARK -> MiriTro.PARK
        MiriTroNt.COMMUNAL_APARTMENT -> MiriTro.COMMUNAL_APARTMENT
        MiriTroNt.DORMITORY -> MiriTro.DORMITORY
        MiriTroNt.PARKING_WITH_HEATING -> MiriTro.PARKING_WITH_HEATING
        MiriTroNt.STOREROOM -> MiriTro.STOREROOM
    }
}
