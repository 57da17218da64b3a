/*
 * Groups scenario, user role, contact fields, address and attached files into one value; every
 * field except phone may be null.
 */
package app.profile.model

import com.beldevia.data.model.domain.authentication.UserRole

data class CommonData(
    val scenario: Scenario?,
    val role: UserRole?,
    val phone: String,
    val addressData: AddressData?,
    val files: List<*>?,
    val fullName: String?,
    val email: String?,
    val ownerPhone: String?
)
