package app.bills.cancel;

import com.beldevia.feature.screens.bills.cancel_request.data.network.CancelServiceRequest;

import kotlin.coroutines.Continuation;

public interface CancelApi {
    Object cancelBill(java.lang.String str, Continuation continuation);
    /**
     * Both calls follow the Kotlin suspend convention and complete through the continuation.
     */
    Object submitCancel(CancelServiceRequest cancelServiceRequest, Continuation continuation);
}
