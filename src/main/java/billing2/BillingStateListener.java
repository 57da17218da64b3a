/*
 * Connection callback given to BillingClient.startConnection. It carries the i_2 listener, both
 * executors, the client, the j_2 object and a BillingSession, all fixed at construction. Both
 * callbacks have empty bodies, so neither a finished setup nor a disconnect causes any action
 * here.
 */
package billing2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.yandex.metrica.impl.ob.i_2;
import com.yandex.metrica.impl.ob.j_2;

import java.util.concurrent.Executor;

class BillingStateListener implements BillingClientStateListener {
    private final i_2 config;
    private final Executor workerExecutor;
    private final Executor uiExecutor;
    private final BillingClient billingClient;
    private final j_2 storage;
    private final BillingSession billingSession;

    BillingStateListener(i_2 config, Executor workerExecutor, Executor uiExecutor, BillingClient billingClient, j_2 storage, BillingSession billingSession) {
        this.config = config;
        this.workerExecutor = workerExecutor;
        this.uiExecutor = uiExecutor;
        this.billingClient = billingClient;
        this.storage = storage;
        this.billingSession = billingSession;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
