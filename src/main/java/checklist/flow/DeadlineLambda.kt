package checklist.flow

// Passes the deadline through unchanged; the second value only serves as a trigger.
internal class DeadlineLambda {
    /**
     * The Unit argument is ignored, and a null deadline is returned as null.
     */
    suspend operator fun invoke(deadline: Long?, unit: Unit): Long? {
        return deadline
    }
}
