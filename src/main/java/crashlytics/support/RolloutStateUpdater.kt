/*
 * Listens for rollout state changes and copies each RolloutAssignment through
 * RolloutAssignmentFactory into the metadata form, then passes the whole list to UserMetadata.
 */
package crashlytics.support

import metadata.RolloutAssignmentFactory
import metadata.UserMetadata
import rollouts.RolloutAssignment
import rollouts.RolloutsState
import rollouts.RolloutsStateSubscriber

internal class RolloutStateUpdater(
    private val userMetadata: UserMetadata,
) : RolloutsStateSubscriber {
    override fun updateRolloutsState(rolloutsState: RolloutsState) {
        val localRollouts: Set<RolloutAssignment> = rolloutsState.rolloutAssignments
        // Mapping the set gives one entry per assignment; an empty set still produces an empty
        // list, and that list is passed on as well.
        val list = localRollouts.map { localRollout ->
            RolloutAssignmentFactory.create(
                localRollout.rolloutId,
                localRollout.parameterKey,
                localRollout.parameterValue,
                localRollout.variantId,
                localRollout.templateVersion,
            )
        }
        userMetadata.setRolloutsState(list)
        Logger.getInstance().log("Updated Crashlytics Rollout State")
    }
}
