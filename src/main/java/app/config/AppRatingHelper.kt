/*
 * Asks the user to rate the app based on a StoreRatingSource. It shows a confirm dialog through
 * the injected navigator. Confirming either starts the Google Play in-app review flow or opens a
 * rating link. The caller's dismiss action runs right after the rating action on confirm.
 * Cancelling only closes the dialog, and its dismiss listener then runs that action. Review
 * outcomes are only logged.
 */
package app.config

import android.app.Activity
import android.content.DialogInterface
import app.notification2.UiText
import app.notification2.UiText.ResIdText
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.beldevia.data.model.domain.feedback.FeedbackSourceType
import com.beldevia.data.model.domain.feedback.StoreRatingSource
import logging.Logger
import navigation4.RootNavigator
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AppRatingHelper(
    private val activity: Activity
) : KoinComponent {

    /**
     * Injected lazily through Koin on first use; every dialog and every link this class opens goes
     * through it.
     */
    private val ratingRepository: RootNavigator by inject()

    private fun openStoreRating() = requestInAppReview()

    private fun openTwoGisRating(url: String) = openRatingLink(url)

    private fun openRatingLink(url: String) = ratingRepository.openUrl(url)

    /**
     * Two asynchronous steps: requestReviewFlow fetches a ReviewInfo, and onReviewFlowComplete
     * launches the review over the activity only when that request succeeded.
     */
    private fun requestInAppReview() {
        val manager = ReviewManagerFactory.create(activity)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task -> onReviewFlowComplete(manager, task) }
    }

    private fun onReviewFlowComplete(manager: ReviewManager, request: Task<*>) {
        // A failed request shows the user nothing; only a log line records it.
        if (request.isSuccessful) {
            // The cast assumes a successful task's result is a ReviewInfo, and throws if it is not.
            val flow = manager.launchReviewFlow(activity, request.result as ReviewInfo)
            flow.addOnCompleteListener { onReviewFinished(it) }
            flow.addOnFailureListener { onReviewFailed(it) }
        } else {
            Logger.info("App review: review not available")
        }
    }

    private fun onReviewFinished(@Suppress("UNUSED_PARAMETER") it: Task<*>) {
        Logger.info("App review: review complete")
    }

    private fun onReviewFailed(it: Exception) {
        Logger.error(it)
    }

    private fun showRatingDialog(
        title: UiText,
        description: UiText,
        onRatingConfirm: () -> Unit,
        dialogOnDismissAction: () -> Unit
    ) {
        // The positive button runs the rating action, the negative button only closes the dialog,
        // and the dismiss callback hands control back to the caller.
        ratingRepository.showAlertDialog(
            title = title,
            message = description,
            positiveText = ResIdText(2131952393),
            positiveAction = { _, _ -> onRatingDialogConfirm(onRatingConfirm, dialogOnDismissAction) },
            negativeAction = { dialog, _ -> onRatingDialogCancel(dialog) },
            onDismiss = { onRatingDialogDismiss(dialogOnDismissAction, it) },
        )
    }

    /**
     * The rating action starts before the caller's action runs.
     */
    private fun onRatingDialogConfirm(onRatingConfirm: () -> Unit, dialogOnDismissAction: () -> Unit) {
        onRatingConfirm()
        dialogOnDismissAction()
    }

    /**
     * The dialog is closed; its dismiss listener then runs the caller's action.
     */
    private fun onRatingDialogCancel(dialog: DialogInterface) {
        dialog.dismiss()
    }

    private fun onRatingDialogDismiss(dialogOnDismissAction: () -> Unit, @Suppress("UNUSED_PARAMETER") dialog: DialogInterface) {
        dialogOnDismissAction()
    }

    fun requestRating(
        source: StoreRatingSource?,
        dialogOnDismissAction: () -> Unit,
    ) {
        // A null source, or one with needRating false, returns at once with no dialog and without
        // calling dialogOnDismissAction, as does the warning branch below.
        if (source != null && source.needRating) {
            // Copied to a local so the null check below smart-casts it to String inside the
            // lambda.
            val ratingLink = source.ratingLink
            // STORE ignores ratingLink and uses in-app review; TWO_GIS needs a link, so a TWO_GIS
            // source whose ratingLink is null falls through to the warning.
            if (source.type == FeedbackSourceType.STORE) {
                showRatingDialog(
                    ResIdText(2131952392),
                    ResIdText(2131952391),
                    { openStoreRating() },
                    dialogOnDismissAction,
                )
            } else if (ratingLink != null && source.type == FeedbackSourceType.TWO_GIS) {
                showRatingDialog(
                    ResIdText(2131952390),
                    ResIdText(2131952389),
                    { openTwoGisRating(ratingLink) },
                    dialogOnDismissAction
                )
            } else {
                Logger.warning("AppRatingHelper: StoreRatingSource not correct")
            }
        }
    }

}
