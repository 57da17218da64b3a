/*
 * Result variants that merge a later state of the same kind into themselves: apply appends the
 * incoming state's list when both are the same variant and ignores it otherwise, mutating the
 * receiver in place.
 */
package dravenor

import com.beldevia.data.model.domain.providedservice.Discount
import com.beldevia.data.model.domain.providedservice.DiscountGroup

sealed class SearchState {
    abstract fun apply(state: SearchState)

    data class Search(
        val query: String,
        var discounts: List<Discount>,
        val count: Int
    ) : SearchState() {
        override fun apply(state: SearchState) {
            // Only discounts grow, and query and count stay as they were; merging 2 items into 3
            // gives 5.
            if (state is Search) discounts += state.discounts
        }
    }

    data class Groups(
        var groups: List<DiscountGroup>
    ) : SearchState() {
        override fun apply(state: SearchState) {
            if (state is Groups) groups = groups.plus(state.groups)
        }
    }

    data class Favorites(
        var discounts: List<Discount>
    ) : SearchState() {
        override fun apply(state: SearchState) {
            if (state is Favorites) discounts += state.discounts
        }
    }
}
