package feature.cancelrequest

import com.beldevia.strana_android.R

/**
 * String ids of the key-issue cancel page (garsavo.GarsaVoUi; no file held them).
 */
object CancelRequestStrings {
    @JvmField val titleText: Int = R.string.issue_cancel_title
    @JvmField val retryButtonText: Int = R.string.issue_cancel_retry
    @JvmField val backButtonText: Int = R.string.issue_cancel_back
}
