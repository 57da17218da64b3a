package buyer

import auth.AuthStateRepository

/**
 * Whether the current user owns a premise in a project (owners get the PROJECTS tab).
 */
interface OwnerProvider {
    fun isOwner(): Boolean
}

/**
 * A signed-in user is a resident, whose account stands on a premise of one of the projects; a buyer
 * browsing the catalogue is signed out.
 */
class SignedInOwnerProvider(private val authState: AuthStateRepository) : OwnerProvider {
    override fun isOwner(): Boolean = authState.token() != null
}
