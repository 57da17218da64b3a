/*
 * Pairs a BillingClient with an empty set of pending tasks and a Handler. The one-argument
 * constructor binds that Handler to the main looper, and the two-argument form lets callers supply
 * their own Handler.
 */
package billing2;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;

import java.util.HashSet;
import java.util.Set;

class BillingSession {
    private final BillingClient billingClient;
    private final Set pendingTasks;
    private final Handler handler;

    BillingSession(BillingClient billingClient) {
        this(billingClient, new Handler(Looper.getMainLooper()));
    }

    BillingSession(BillingClient billingClient, Handler handler) {
        this.billingClient = billingClient;
        this.pendingTasks = new HashSet();
        this.handler = handler;
    }
}
