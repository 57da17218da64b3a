/*
 * Keeps editable cart quantities seeded from the added products and exposes the items with a
 * positive amount, plus their total, as LiveData. Each edit goes through updateQuantity, which
 * swaps a new map into the state flow so both derived streams re-emit. collectGroups takes the
 * current list once, groups it by parentId, publishes it to resultsFlow, then signals doneLive.
 */
package app.ixvovex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.service.selection.AddedProduct
import app.service.selection.GroupedCartItems
import app.service.selection.ServiceSelection
import app.service.selection.toCardStates
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ui.state.Event

internal class CartViewModel(
    private val addedProducts: List<AddedProduct>,
    private val resultsFlow: MutableLiveData<Event<GroupedCartItems>>,
) : ViewModel() {

    /**
     * Keyed by product id; if ids repeat, the last amount wins.
     */
    private val quantities = MutableStateFlow(addedProducts.map { it.id to it.amount }.toMap())

    /**
     * An id with no entry counts as 0, and every amount of 0 or below is filtered out.
     */
    private val quantityFlow = quantities.map { value ->
        addedProducts
            .map { it.copy(amount = value[it.id] ?: 0) }
            .filter { it.amount > 0 }
    }

    val quantityLive = quantityFlow.asLiveData(viewModelScope.coroutineContext)

    /**
     * Two items priced 3 plus one priced 4 give 10.
     */
    val totalLive = quantityFlow.map { value ->
        value.map { it.price * it.amount }.sum()
    }.asLiveData(viewModelScope.coroutineContext)

    private val doneEvent = MutableLiveData<Event<Unit>>()

    val doneLive: LiveData<Event<Unit>>
        get() = doneEvent

    // Replaces the quantity stored for the id (null when absent) with the transformed one.
    private fun updateQuantity(id: String, transform: (Int?) -> Int) {
        // A fresh copy is assigned so the state flow sees a new value and emits it.
        val updated = quantities.value.toMutableMap()
        updated[id] = transform(updated[id])
        quantities.value = updated
    }

    fun resetItem(id: String) {
        updateQuantity(id) { 0 }
    }

    fun decrementItem(id: String) {
        // An absent id drops to 0; a stored 0 goes to -1, which the filter still hides.
        updateQuantity(id) { (it ?: 1) - 1 }
    }

    fun incrementItem(id: String) {
        updateQuantity(id) { (it ?: 0) + 1 }
    }

    fun collectGroups() {
        viewModelScope.launch {
            // first() reads only the current snapshot, not later edits.
            val groups = quantityFlow.first().groupBy { it.parentId }
            val cartItems = GroupedCartItems(
                groups.mapValues { (_, products) ->
                    ServiceSelection.ProductsSelection(products.toCardStates())
                }
            )
            // Results are set before the done event, so they are in place when doneLive fires.
            resultsFlow.value = Event(cartItems)
            doneEvent.value = Event(Unit)
        }
    }

}
