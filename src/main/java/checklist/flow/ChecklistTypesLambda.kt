package checklist.flow

import com.beldevia.data.model.db.PremiseChecklistWithTypes

// Passes the checklist through unchanged; the second value only serves as a trigger.
internal class ChecklistTypesLambda {
    /**
     * The Unit argument is ignored, and a null checklist is returned as null.
     */
    suspend operator fun invoke(checklists: PremiseChecklistWithTypes?, unit: Unit): PremiseChecklistWithTypes? {
        return checklists
    }
}
