package acceptance.checklist

/**
 * ids is mutable and shared, so equality relies on version changing.
 */
data class ChecklistSelectionInfo(
    val ids: MutableSet<String> = mutableSetOf(),
    val version: Int = 0
) {
    // The version is bumped so that a state holding the same (mutated) set still counts as a new value
    fun updateIds(ids: MutableSet<String>) = copy(
        ids = ids,
        version = version + 1
    )
}
