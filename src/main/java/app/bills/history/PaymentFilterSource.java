/*
 * Declares a Kotlin suspend-style source that returns one page of payments matching the given
 * filter object through the Continuation.
 */
package app.bills.history;

import com.beldevia.data.model.domain.bill_history.GardaZoData;

import kotlin.coroutines.Continuation;

public interface PaymentFilterSource {
  Object fetchPayments(int page, GardaZoData filters,
      Continuation continuation);
}
