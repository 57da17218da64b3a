package com.beldevia.data.model.mappers.authentication

import com.beldevia.data.model.domain.authentication.Applicant
import com.beldevia.data.model.domain.authentication.ClientStatus
import com.beldevia.data.model.domain.authentication.FirstVisitData
import com.beldevia.data.model.domain.authentication.InactiveUserProfile
import com.beldevia.data.model.domain.authentication.RegistrationFile
import com.beldevia.data.model.domain.authentication.RegistrationFileRequest
import com.beldevia.data.model.domain.authentication.RegistrationFilesType
import com.beldevia.data.model.domain.authentication.RegistrationStatus
import com.beldevia.data.model.domain.authentication.RegistrationStatusInfo
import com.beldevia.data.model.domain.authentication.RegistrationStatusType
import com.beldevia.data.model.domain.authentication.RegistrationType
import com.beldevia.data.model.domain.authentication.TicketTypeLink
import com.beldevia.data.model.domain.authentication.register.AdditionRequest
import com.beldevia.data.model.domain.authentication.register.AdditionRequestStatus
import com.beldevia.data.model.domain.authentication.register.UserRegistrationStatus
import com.beldevia.data.model.mappers.toAvatarUrl
import com.beldevia.data.model.mappers.toDate
import com.beldevia.data.model.network.auth.AdditionRequestStatusNt
import com.beldevia.data.model.network.auth.ApplicantNt
import com.beldevia.data.model.network.auth.ClientStatusNt
import com.beldevia.data.model.network.auth.FilePackageNt
import com.beldevia.data.model.network.auth.FirstVisitDataNt
import com.beldevia.data.model.network.auth.InactiveUserProfileNt
import com.beldevia.data.model.network.auth.RegistrationFileRequestNt
import com.beldevia.data.model.network.auth.RegistrationFilesTypeNt
import com.beldevia.data.model.network.auth.RegistrationRequestsResponse
import com.beldevia.data.model.network.auth.RegistrationStatusInfoNt
import com.beldevia.data.model.network.auth.RegistrationStatusNt
import com.beldevia.data.model.network.auth.RegistrationStatusTypeNt
import com.beldevia.data.model.network.auth.RegistrationTypeNt
import com.beldevia.data.model.network.auth.TicketTypeLinkNt
import com.beldevia.data.model.network.auth.register.RegisterRequestTypeNt

fun ClientStatusNt.toDomain(): ClientStatus {
    return when (this) {
        ClientStatusNt.REGISTERED -> ClientStatus.REGISTERED
        ClientStatusNt.NOT_REGISTERED -> ClientStatus.NOT_REGISTERED
        ClientStatusNt.REGISTRATION_IN_PROGRESS -> ClientStatus.REGISTRATION_IN_PROGRESS
        ClientStatusNt.REGISTERED_DELETE -> ClientStatus.REGISTERED_DELETE
    }
}

fun RegistrationFilesType.toNetwork() =
    when (this) {
        RegistrationFilesType.PASSPORT -> RegistrationFilesTypeNt.PASSPORT
        RegistrationFilesType.REGISTRATION_DOCUMENT -> RegistrationFilesTypeNt.REGISTRATION_DOCUMENT
        RegistrationFilesType.CERTIFICATE -> RegistrationFilesTypeNt.CERTIFICATE
    }

/**
 * Only the file id and its type are sent; the type goes through RegistrationFilesType.toNetwork.
 */
fun RegistrationFileRequest.toNetwork() =
    RegistrationFileRequestNt(
        id = id, type = type.toNetwork()
    )

/**
 * Both conversions run on every call, but takeIf keeps at most one result. A REGISTER response
 * fills only registerRequest, an ADDITION response fills only additionRequest, and any other type
 * leaves both null. The kept field can still be null when its converter returns null, for example
 * a REGISTER appeal with no city.
 */
fun RegistrationRequestsResponse.toDomain(): UserRegistrationStatus {
    return UserRegistrationStatus(
        registerRequest = appeal.toDomain()
            .takeIf { type == RegisterRequestTypeNt.REGISTER },
        additionRequest = appeal.toAdditionRequest()
            .takeIf { type == RegisterRequestTypeNt.ADDITION }
    )
}

/**
 * Returns null rather than a partial object when any of registerStatus, number, applicant, city,
 * project or building is missing. Optional parts get defaults instead: absent file packages become
 * an empty list and a missing progress becomes 0.
 */
fun RegistrationStatusInfoNt.toDomain(): RegistrationStatusInfo? {
    val registerStatus = this.registerStatus ?: return null
    val clientId = this.number ?: return null
    val applicant = this.applicant ?: return null
    val city = this.city ?: return null
    val project = this.project ?: return null
    val building = this.building ?: return null

    // date, datePlannedCompletion and ticketType stay null when absent, while comment and chatId
    // are passed through unchanged.
    return RegistrationStatusInfo(status = registerStatus.toDomain(),
        applicant = applicant.toDomain(),
        id = this.id,
        number = clientId,
        files = filePackages?.map { it.toDomain() } ?: emptyList(),
        comment = this.comment,
        date = this.date?.toDate(),
        city = city.toDomain(),
        project = project.toDomain(),
        building = building.toDomain(),
        premise = this.premise.toDomain(),
        datePlannedCompletion = this.datePlannedCompletion?.toDate(),
        progress = this.progress ?: 0,
        ticketType = this.ticketType?.toDomain(),
        chatId = this.chatId)
}

fun TicketTypeLinkNt.toDomain(): TicketTypeLink {
    return TicketTypeLink(id, name)
}

fun RegistrationStatusNt.toDomain(): RegistrationStatus {
    return RegistrationStatus(code = code.toDomain(), label = label)
}

/**
 * The result mixes two ids: id and the other file fields come from the nested file, while
 * packageId is this package's own id.
 */
fun FilePackageNt.toDomain(): RegistrationFile {
    return RegistrationFile(
        id = file.id,
        url = file.url,
        name = file.name,
        extension = file.extension,
        mimeType = file.mimeType,
        null,
        isPdf = file.extension == "pdf",
        packageId = this.id,
        type = type.toDomain()
    )
}

fun RegistrationFilesTypeNt.toDomain(): RegistrationFilesType {
    return when (this) {
        RegistrationFilesTypeNt.PASSPORT -> RegistrationFilesType.PASSPORT
        RegistrationFilesTypeNt.REGISTRATION_DOCUMENT -> RegistrationFilesType.REGISTRATION_DOCUMENT
        RegistrationFilesTypeNt.CERTIFICATE -> RegistrationFilesType.CERTIFICATE
    }
}

fun RegistrationStatusTypeNt.toDomain(): RegistrationStatusType {
    return when (this) {
        RegistrationStatusTypeNt.IN_PROGRESS -> RegistrationStatusType.IN_PROGRESS
        RegistrationStatusTypeNt.WAITING -> RegistrationStatusType.WAITING
        RegistrationStatusTypeNt.CANCELED -> RegistrationStatusType.CANCELED
        RegistrationStatusTypeNt.FINISHED -> RegistrationStatusType.FINISHED
        RegistrationStatusTypeNt.ON_CHECK -> RegistrationStatusType.ON_CHECK
        RegistrationStatusTypeNt.WAITING_FOR_PAYMENT -> RegistrationStatusType.WAITING_FOR_PAYMENT
        RegistrationStatusTypeNt.RATED -> RegistrationStatusType.RATED
        RegistrationStatusTypeNt.PAID -> RegistrationStatusType.PAID
    }
}

fun ApplicantNt.toDomain(): Applicant {
    return Applicant(
        id = id,
        name = name,
        phone = phone,
        email = email,
    )
}

/**
 * The phone is not read from the network profile; the caller supplies it and it is stored as
 * given.
 */
fun InactiveUserProfileNt.toDomain(phone: String): InactiveUserProfile {
    return InactiveUserProfile(id = id,
        firstName = firstName,
        middleName = middleName,
        lastName = lastName,
        fcmToken = fcmToken, phone = phone)
}

fun AdditionRequestStatusNt.toDomain() = when (this) {
    AdditionRequestStatusNt.AWAITING -> AdditionRequestStatus.AWAITING
    AdditionRequestStatusNt.ACCEPTED -> AdditionRequestStatus.ACCEPTED
    AdditionRequestStatusNt.REJECTED -> AdditionRequestStatus.REJECTED
}

fun FirstVisitDataNt.toDomain() = FirstVisitData(
    isFirstVisit = this.isFirstVisit,
    registrationType = this.registrationType.toDomain()
)

fun RegistrationTypeNt.toDomain() = when (this) {
    RegistrationTypeNt.OWNER_BUILDER_SYNC -> RegistrationType.OWNER_BUILDER_SYNC
    RegistrationTypeNt.WORKER -> RegistrationType.WORKER
    RegistrationTypeNt.CLIENT -> RegistrationType.CLIENT
    RegistrationTypeNt.OWNER -> RegistrationType.OWNER
    RegistrationTypeNt.BY_OWNER -> RegistrationType.BY_OWNER
    RegistrationTypeNt.BY_WORKER -> RegistrationType.BY_WORKER
}

fun RegistrationStatusInfoNt.toAdditionRequest(): AdditionRequest? {
    return additionStatus?.let { status ->
        AdditionRequest(
            id = id,
            status = status.toDomain(),
            address = premise.address.full,
            ownerPhone = owner?.phone,
            ownerAvatar = owner?.photo?.toAvatarUrl()
        )
    }
}
