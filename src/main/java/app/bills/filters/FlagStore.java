/*
 * Contract for saving one nullable Boolean flag, completed through a Kotlin Continuation.
 */
package app.bills.filters;

import kotlin.coroutines.Continuation;

public interface FlagStore {

    Object saveFlag(Boolean value, Continuation<? super com.beldevia.data.model.domain.bill_history.GetGardaZo> continuation);

}
