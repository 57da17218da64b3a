package feedbackresult

import androidx.lifecycle.ViewModel
import com.beldevia.data.model.domain.feedback.StoreRatingSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Holds the store-rating source the feedback result dialog offers. The prompt is offered until
 * the user dismisses it, so a recreated dialog does not offer it again.
 */
class FeedbackResultViewModel(source: StoreRatingSource) : ViewModel() {

    private val pendingSource = MutableStateFlow<StoreRatingSource?>(source)

    fun getStoreRatingSource(): Flow<StoreRatingSource> = pendingSource.filterNotNull()

    fun onRatingDismissed() {
        pendingSource.value = null
    }
}
