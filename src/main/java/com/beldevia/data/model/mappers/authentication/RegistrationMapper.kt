/*
 * Builds the V2 registration request for the network, and turns the premise-owner check and
 * user-role responses into domain objects.
 */
package com.beldevia.data.model.mappers.authentication

import com.beldevia.data.model.domain.authentication.CheckPremiseOwnerResponse
import com.beldevia.data.model.domain.authentication.RegistrationRequestV2
import com.beldevia.data.model.domain.authentication.UserRole
import com.beldevia.data.model.network.auth.CheckPremiseOwnerResponseNt
import com.beldevia.data.model.network.auth.RegistrationRequestNtV2
import com.beldevia.data.model.network.auth.RegistrationUserRoleNt
import java.util.Date
import java.util.concurrent.TimeUnit

fun RegistrationRequestV2.toNetwork(): RegistrationRequestNtV2 = RegistrationRequestNtV2(
    phone = phone,
    fullName = fullName,
    userRoleId = userRoleId,
    email = email,
    projectId = projectId,
    buildingId = buildingId,
    premiseNumber = premiseNumber,
    miriTroId = miriTroId,
    ownerPhone = ownerPhone,
    files = files?.map { it.toNetwork() }
)

/**
 * Despite its name, this builds the domain CheckPremiseOwnerResponse. blockedTo arrives in seconds
 * while Date takes milliseconds, so 90 becomes 90000 ms after the epoch; a null blockedTo stays
 * null.
 */
fun CheckPremiseOwnerResponseNt.toNetwork(): CheckPremiseOwnerResponse =
    CheckPremiseOwnerResponse(
        blockedTo = blockedTo?.let { Date(TimeUnit.SECONDS.toMillis(it)) },
        isCheckPassed = isCheckPassed
    )

/**
 * Only the image's url is kept, and it is null when there is no image.
 */
fun RegistrationUserRoleNt.toDomain(): UserRole = UserRole(
    id = id, name = name, code = code, image = image?.url
)
