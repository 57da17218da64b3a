/*
 * Vibrates the phone when a lock reports a state change. start subscribes to the lock manager's
 * state stream and maps Opened, Closed and Unauthorized to pulses of 300, 100 and 1000
 * milliseconds, and stop drops that subscription. Each pulse is skipped while the secure DoBzBzzz
 * preference is off.
 */
package com.valnovel.app.private_.core.inform;

import android.content.Context;
import android.os.Vibrator;

import com.valnovel.app.private_.LockDeviceManager;
import com.valnovel.app.private_.core.PreferencesManager;

import rx.Subscription;

public class BzBzzzManager {
    private Context context;
    private LockDeviceManager lockDeviceManager;
    private Subscription lockStateUpdaterSubscription;
    /**
     * Keeps start and stop idempotent; stop before any start returns early, so the subscription is
     * only touched once it exists.
     */
    private boolean isStarted = false;

    public BzBzzzManager(Context context, LockDeviceManager lockDeviceManager) {
        this.context = context;
        this.lockDeviceManager = lockDeviceManager;
    }

    public void start() {
        if (isStarted) {
            return;
        }

        lockStateUpdaterSubscription = lockDeviceManager.getDeviceStateChanged().subscribe(lock -> {
            switch (lock.getState()) {
                case Opened:
                    doBzBzzz(300);
                    break;
                case Closed:
                    doBzBzzz(100);
                    break;
                case Unauthorized:
                    doBzBzzz(1000);
                    break;
                // Any other lock state gives no vibration.
                default:
                    break;
            }
        });

        isStarted = true;
    }

    public void stop() {
        if (!isStarted) {
            return;
        }

        lockStateUpdaterSubscription.unsubscribe();
        isStarted = false;
    }

    private void doBzBzzz(long duration) {
        // The preference is read on every event, so toggling it takes effect without a restart.
        if (!PreferencesManager.Secure.DoBzBzzz.getBoolean()) {
            return;
        }

        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(duration);
    }
}
