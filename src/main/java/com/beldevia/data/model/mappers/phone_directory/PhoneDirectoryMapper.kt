/*
 * Converts the phone directory network response into domain objects by walking down its tree: the
 * directory maps each organization and each provider type, and each organization maps its phones.
 * List order is kept, and icon objects are flattened to their url string.
 */
package com.beldevia.data.model.mappers.phone_directory

import com.beldevia.data.model.domain.phone_directory.Organization
import com.beldevia.data.model.domain.phone_directory.PhoneData
import com.beldevia.data.model.domain.phone_directory.PhoneDirectory
import com.beldevia.data.model.domain.phone_directory.ProvidersType
import com.beldevia.data.model.network.telephone_directory.OrganizationNt
import com.beldevia.data.model.network.telephone_directory.PhoneDataNt
import com.beldevia.data.model.network.telephone_directory.PhoneDirectoryNt
import com.beldevia.data.model.network.telephone_directory.ProvidersTypeNt

fun PhoneDirectoryNt.toDomain(): PhoneDirectory {
    return PhoneDirectory(
        organizations = this.organizations.map { it.toDomain() },
        providersTypes = this.providersTypes.map { it.toDomain() }
    )
}

fun OrganizationNt.toDomain(): Organization {
    return Organization(
        name = this.name,
        phones = this.phones.map { it.toDomain() }
    )
}

/**
 * The icon is read without a null check, so the network icon must be present here; only its url
 * reaches the domain model.
 */
fun PhoneDataNt.toDomain(): PhoneData {
    return PhoneData(
        value = this.value,
        comment = this.comment,
        icon = this.icon.url
    )
}

fun ProvidersTypeNt.toDomain(): ProvidersType {
    return ProvidersType(
        name = this.name,
        typeId = this.typeId,
        icon = this.icon.url
    )
}
