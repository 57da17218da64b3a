package app.history

import com.beldevia.strana_android.R

/** Resource ids of the operation history: its title, empty placeholder (image and texts) and the operations' status labels. */
object StatusIconRes {
    @JvmField val title: Int = R.string.operation_history_title
    @JvmField val emptyPlaceholder: Int = R.drawable.uikit_placeholder
    @JvmField val emptyTitle: Int = R.string.operation_history_empty_title
    @JvmField val emptyDescription: Int = R.string.operation_history_empty_description
    @JvmField val finished: Int = R.string.operation_status_finished
    @JvmField val error: Int = R.string.operation_status_error
    @JvmField val canceled: Int = R.string.operation_status_canceled
    @JvmField val inProcessing: Int = R.string.operation_status_in_processing
}
