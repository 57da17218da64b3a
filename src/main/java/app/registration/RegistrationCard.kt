/*
 * Holds the data for one registration card, which is either an owner's registration request or a
 * tenant's request to be added to a premise. Both kinds pass their own id and address up to the
 * sealed parent.
 */
package app.registration

import com.beldevia.data.model.domain.authentication.RegistrationStatus
import com.beldevia.data.model.domain.authentication.register.AdditionRequestStatus
import java.util.Date

internal sealed class RegistrationCard(
    private val address: String,
    private val id: String,
) {
    data class OwnerCard(
        val id: String,
        val address: String,
        val number: String,
        val status: RegistrationStatus,
        val chatId: String?,
        val date: Date?,
        val datePlannedCompletion: Date?,
        val registrationProgress: Long,
    ) : RegistrationCard(address, id)

    /**
     * The tenant card shows the owner's phone and avatar, and either may be null.
     */
    data class TenantCard(
        val id: String,
        val address: String,
        val status: AdditionRequestStatus,
        val ownerPhone: String?,
        val ownerAvatarUrl: String?,
    ) : RegistrationCard(address, id)
}
