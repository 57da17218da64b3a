/*
 * Singleton whose getStatuses returns a new one-element list holding the value from
 * PaymentStatusEntries.getEntry each time it is called.
 */
package app.paymentlist;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PaymentStatusList {
    public static final PaymentStatusList instance = new PaymentStatusList();

    private PaymentStatusList() {
    }

    public List getStatuses() {
        return CollectionsKt.listOf(PaymentStatusEntries.getEntry());
    }
}
