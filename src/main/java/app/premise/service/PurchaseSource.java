/*
 * Contract for restoring and loading purchases through continuation-passing coroutine calls.
 */
package app.premise.service;

import kotlin.coroutines.Continuation;

public interface PurchaseSource {
    Object restorePurchases(Continuation continuation);
    Object loadPurchases(Continuation continuation);
}
