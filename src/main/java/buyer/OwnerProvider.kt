package buyer

/**
 * Whether the current user owns a premise in a project (owners get the PROJECTS tab).
 */
interface OwnerProvider {
    fun isOwner(): Boolean
}
