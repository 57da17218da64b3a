package checklist.style

import androidx.annotation.StringRes
import com.beldevia.strana_android.R

/** How a filled checklist's result reads: accepted, or accepted with remarks. */
enum class ChecklistStyle(@StringRes val text: Int) {
    ACCEPT(R.string.checklist_result_accept),
    ACCEPT_WITH_REMARKS(R.string.checklist_result_accept_with_remarks),
}
