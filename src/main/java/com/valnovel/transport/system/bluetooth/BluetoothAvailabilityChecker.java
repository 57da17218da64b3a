/*
 * Tracks whether the Bluetooth adapter is on and publishes changes through Rx subjects: adapter
 * state, disconnected devices, and whether the system allows peripheral mode. The constructor
 * reads the adapter once. start reads it again and registers a receiver for adapter state changes
 * and ACL disconnects, and stop unregisters it. lastState holds the latest state, and setState
 * publishes only when that state changes. A restart handler can turn the adapter back on after a
 * delay when the connect permission is held or is not required.
 */
package com.valnovel.transport.system.bluetooth;

import rx.subjects.PublishSubject;
import rx.subjects.PublishSubject;

import androidx.core.content.ContextCompat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.valnovel.support.MobileDeviceStats;
import com.valnovel.transport.sources.transports.models.TransportState;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.concurrent.CountDownLatch;

import rx.Observable;

@SuppressLint("MissingPermission")
public class BluetoothAvailabilityChecker {
    private static final Logger logger = LoggerFactory.getLogger(BluetoothAvailabilityChecker.class);

    private final Context context;
    private BroadcastReceiver broadcastReceiver;

    /**
     * A PublishSubject passes on only later emissions, so a new subscriber gets no current value;
     * getState supplies that value.
     */
    private final PublishSubject<TransportState> stateSubject = PublishSubject.create();
    private final PublishSubject<BluetoothDevice> disconnectedDevicesSubject = PublishSubject.create();
    /**
     * Emits each time the adapter is found on, both in updateCurrentState and on a STATE_ON
     * broadcast.
     */
    private PublishSubject<Boolean> peripheralAllowedStateChanged = PublishSubject.create();

    /**
     * Starts as Unknown, which differs from every reading, so the first setState always stores its
     * value.
     */
    private TransportState lastState;

    /**
     * Reading the state here makes getState meaningful before start. The emissions reach no one,
     * because no subscriber can exist yet.
     */
    public BluetoothAvailabilityChecker(Context context) {
        this.context = context;
        broadcastReceiver = null;
        lastState = TransportState.Unknown;

        updateCurrentState();
    }

    private static final int BT_RESTART_DELAY = 3_000;

    /**
     * Listens only for adapter state changes and ACL disconnects.
     */
    private void registerBroadcastReceiver() {
        BluetoothBroadcastReceiver receiver = new BluetoothBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        context.registerReceiver(receiver, filter);
        broadcastReceiver = receiver;
    }

    /**
     * Example: two STATE_OFF broadcasts in a row publish Off only once.
     */
    private void setState(TransportState newState) {
        if (lastState == newState) {
            return;
        }

        lastState = newState;
        stateSubject.onNext(newState);
    }


    private void unregisterBroadcastReceiver() {
        if (broadcastReceiver == null) {
            return;
        }

        // A failed unregister is ignored, and the field is cleared anyway so a later start can
        // register again.
        try {
            context.unregisterReceiver(broadcastReceiver);
        } catch (Throwable ignored) {
        }

        broadcastReceiver = null;
    }

    /**
     * A null default adapter means the device has no Bluetooth, and it is reported as Off.
     */
    private void updateCurrentState() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

        TransportState newState;
        if (adapter == null) {
            newState = TransportState.Off;
        } else if (adapter.isEnabled()) {
            newState = TransportState.On;
            // The peripheral-allowed value is emitted before the state itself.
            peripheralAllowedStateChanged.onNext(MobileDeviceStats.isPeripheralAllowedBySystem(context));
        } else {
            newState = TransportState.Off;
        }

        setState(newState);
        // Emits again whatever setState decided, so subscribers receive the current state on every
        // refresh even when it has not changed.
        stateSubject.onNext(newState);
    }

    private static CountDownLatch enableBluetoothLatch = null;

    public static Context staticContext;

    public Observable<BluetoothDevice> getDisconnected() {
        return disconnectedDevicesSubject;
    }

    public Observable<Boolean> getPeripheralAllowedBySystem() {
        return peripheralAllowedStateChanged;
    }

    /**
     * On API levels below S, or with BLUETOOTH_CONNECT granted, the handler calls enable();
     * otherwise its action does nothing. The handler uses Handler's no-argument constructor, so it
     * binds to the calling thread's Looper and must be created on a thread that has one.
     */
    public BluetoothRestartHandler getRestartHandler() {
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.S)
                || ((ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT))
                == PackageManager.PERMISSION_GRANTED)
        ) {
            return new BluetoothRestartHandler(() -> BluetoothAdapter.getDefaultAdapter().enable());
        }
        else {
            return new BluetoothRestartHandler(()->{});
        }
    }

    public TransportState getState() {
        return lastState;
    }

    public Observable<TransportState> getStateChanged() {
        return stateSubject;
    }

    /**
     * Returns early while a receiver is registered, so repeated calls neither read the state again
     * nor register twice. The state is refreshed before registering so it is current before any
     * broadcast arrives.
     */
    public void start() {
        if (broadcastReceiver != null) {
            return;
        }

        updateCurrentState();
        unregisterBroadcastReceiver();
        registerBroadcastReceiver();
    }

    public void stop() {
        unregisterBroadcastReceiver();
    }

    private class BluetoothBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED: {
                    // A missing extra defaults to STATE_OFF.
                    final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
                    switch (state) {
                        // Off, TurningOff and On are set by this receiver.
                        case BluetoothAdapter.STATE_OFF:
                            logger.info("state STATE_OFF");
                            setState(TransportState.Off);
                            break;
                        case BluetoothAdapter.STATE_ON:
                            setState(TransportState.On);
                            // Uses the broadcast's context, which shadows the outer field here.
                            peripheralAllowedStateChanged.onNext(MobileDeviceStats.isPeripheralAllowedBySystem(context));
                            logger.info("state STATE_ON");

                            synchronized (BluetoothAvailabilityChecker.class) {
                                if (enableBluetoothLatch != null) {
                                    enableBluetoothLatch.countDown();
                                    enableBluetoothLatch = null;
                                }
                            }
                            break;

                        case BluetoothAdapter.STATE_TURNING_OFF:
                            logger.info("state STATE_TURNING_OFF");
                            setState(TransportState.TurningOff);
                            break;

                        // Only logged, so lastState keeps its previous value until STATE_ON
                        // arrives.
                        case BluetoothAdapter.STATE_TURNING_ON:
                            logger.info("state STATE_TURNING_ON");
                            break;
                    }
                    break;
                }
                case BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED:
                    BluetoothDevice disconnectRequestedDevice =
                            intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    disconnectedDevicesSubject.onNext(disconnectRequestedDevice);
                    if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.S)
                            || ((ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT))
                            == PackageManager.PERMISSION_GRANTED)
                    ) {
                        logger.info("ACTION_ACL_DISCONNECT_REQUESTED" + disconnectRequestedDevice.getName());
                    }
                    break;
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    // The device is emitted before the permission check. Its name is logged only
                    // when getName is allowed, since from API S that call needs BLUETOOTH_CONNECT.
                    final BluetoothDevice disconnectedDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                    disconnectedDevicesSubject.onNext(disconnectedDevice);
                    if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.S)
                            || ((ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT))
                            == PackageManager.PERMISSION_GRANTED)
                    ) {
                        logger.info("ACTION_ACL_DISCONNECTED " + disconnectedDevice.getName());
                    }
                    break;
            }
        }
    }

    /**
     * Queues a single message code. enableBluetooth removes any pending one first, so only the
     * latest delay counts: a call with 3000 followed by another with 3000 at 1000 ms runs the
     * action once, at 4000 ms.
     */
    private static class BluetoothRestartHandler extends Handler {

        private static final int ACTION_ENABLE_BT = 1;
        private final Runnable actionEnableBluetooth;

        @SuppressLint("MissingPermission")
        BluetoothRestartHandler(Runnable actionEnableBluetooth) {
            this.actionEnableBluetooth = actionEnableBluetooth;
        }

        public void enableBluetooth(int delay) {
            reset();
            sendEmptyMessageDelayed(ACTION_ENABLE_BT, delay);
        }

        @Override
        public void handleMessage(Message msg) {
            // Any other message code is ignored.
            switch (msg.what) {
                case ACTION_ENABLE_BT:
                    actionEnableBluetooth.run();
                    break;
            }
        }

        void reset() {
            removeMessages(ACTION_ENABLE_BT);
        }
    }
}
