/*
 * Starts a Google Play BillingClient connection and holds the shared pieces that the connection's
 * callbacks use. a(i_2) stores a listener under the object's lock, and b() only acts once a
 * listener is set. b() then builds the client on the UI executor and connects it with a
 * BillingStateListener. That BillingStateListener gets the listener, both executors, the client,
 * this object as its j_2 and a fresh BillingSession. The remaining single-letter methods return
 * the executors and storage objects passed to the constructor.
 */
package billing2;

import app.concurrent.SafeRunnable;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.yandex.metrica.impl.ob.i_2;
import com.yandex.metrica.impl.ob.j_2;
import com.yandex.metrica.impl.ob.k_2;
import com.yandex.metrica.impl.ob.l_2;
import com.yandex.metrica.impl.ob.m_2;
import com.yandex.metrica.impl.ob.o_2;

import java.util.concurrent.Executor;

public class BillingInitializer implements k_2, j_2 {
    private final Context context;
    private final Executor workerExecutor;
    private final Executor uiExecutor;
    private final l_2 billingInfoStorage;
    private final o_2 purchaseHistoryStorage;
    private final m_2 cacheManager;
    private i_2 listener;

    @Override
    public synchronized void a(i_2 listener) {
        this.listener = listener;
    }

    @Override
    public void b() {
        // The listener is read once into a local, so the posted task uses that value even if
        // a(...) replaces it later. If no listener is set, b() does nothing.
        i_2 billingListener = this.listener;
        if (billingListener != null) {
            this.uiExecutor.execute(new SafeRunnable() {
                @Override
                public void runSafely() {
                    // Each call builds a new client with pending purchases enabled and a
                    // PurchaseUpdateListener for purchase updates.
                    BillingClient client = BillingClient.newBuilder(BillingInitializer.this.context).setListener(new PurchaseUpdateListener()).enablePendingPurchases().build();
                    client.startConnection(new BillingStateListener(billingListener, BillingInitializer.this.workerExecutor, BillingInitializer.this.uiExecutor, client, BillingInitializer.this, new BillingSession(client)));
                }
            });
        }
    }

    @Override
    public m_2 d() {
        return this.cacheManager;
    }

    @Override
    public Executor a() {
        return this.workerExecutor;
    }

    public BillingInitializer(Context context, Executor workerExecutor, Executor uiExecutor, l_2 billingInfoStorage, o_2 purchaseHistoryStorage, m_2 cacheManager) {
        this.context = context;
        this.workerExecutor = workerExecutor;
        this.uiExecutor = uiExecutor;
        this.billingInfoStorage = billingInfoStorage;
        this.purchaseHistoryStorage = purchaseHistoryStorage;
        this.cacheManager = cacheManager;
    }

    @Override
    public Executor c() {
        return this.uiExecutor;
    }

    @Override
    public l_2 e() {
        return this.billingInfoStorage;
    }

    @Override
    public o_2 f() {
        return this.purchaseHistoryStorage;
    }
}
