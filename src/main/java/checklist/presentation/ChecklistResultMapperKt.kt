/*
 * Turns a checklist block result into scaffold parameters by way of the checklist style of the
 * same name.
 */
package checklist.presentation

import com.beldevia.data.model.domain.checklist.ChecklistBlock
import premium.ScaffoldParams
import premium.scaffoldParams
import checklist.style.ChecklistStyle

fun ChecklistBlock.Result.toDisplayResult(): ScaffoldParams =
    when (this) {
        ChecklistBlock.Result.ACCEPT -> ChecklistStyle.ACCEPT.scaffoldParams()

        ChecklistBlock.Result.ACCEPT_WITH_REMARKS -> ChecklistStyle.ACCEPT_WITH_REMARKS.scaffoldParams()
    }
