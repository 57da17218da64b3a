package billing2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * Purchase update callback for BillingClient; onPurchasesUpdated ignores both the result and the
 * list of purchases.
 */
class PurchaseUpdateListener implements PurchasesUpdatedListener {

    @Override
    public void onPurchasesUpdated(BillingResult result, List purchases) {
    }
}
