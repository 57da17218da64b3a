/*
 * Keeps the foreground service notification in step with the monitoring state, radio availability
 * and nearby locks. The constructor subscribes to the communications kit: Bluetooth and GPS
 * changes update flags through processTransportChange, and each device change updates titles, the
 * per-lock prompt map and possible open prompts. Every change ends in notifyUserByNotification,
 * which redraws the notification on the main thread through showNotification under a shared lock.
 * Nothing takes effect until start; stop removes the notification and clears titles.
 */
package com.valnovel.app.private_.core.inform;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.valnovel.app.private_.core.LockMonitoringServiceState;
import com.valnovel.app.private_.locks.IconLockState;
import com.valnovel.communication.locks.CommunicationsKit;
import com.valnovel.communication.locks.sources.models.Device;
import com.valnovel.communication.locks.sources.models.LockDeviceState;
import com.valnovel.sdk.AppResources;
import com.valnovel.transport.sources.transports.models.DeviceTransportType;
import com.valnovel.transport.sources.transports.models.TransportState;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class UserNotificationManager {
    /**
     * Static monitor, so refreshes from every instance run showNotification one at a time.
     */
    private static final Object lock = new Object();
    private boolean isStarted;
    private boolean isBTOn = true;
    private boolean isWifiOn = true;
    private boolean isGPSOn = true;
    private boolean isNear = false;
    /**
     * Per lock, whether an open prompt has been shown since the lock was first seen or last
     * reported Unavailable.
     */
    private final Map<UUID, Boolean> _nearLock = new HashMap<>();
    /**
     * Rebuilt by showNotification and passed, with buttonImage and buttonText, to each
     * notification helper below.
     */
    private PendingIntent pendingIntent;
    private int buttonImage = 0;
    private String buttonText = "";
    private LockMonitoringServiceState _appState = LockMonitoringServiceState.ACTIVE;

    /**
     * When true, the ACTIVE-state button uses the disabled pause icon instead of the system one.
     */
    private boolean uiIsActive = false;

    private Context context;
    private CommunicationsKit _communicationsKit;

    /**
     * Locks offered for an open action, keyed by device id; handed whole to the notifier after
     * each device change and cleared on INACTIVE, FREEZED and stop.
     */
    ConcurrentHashMap<UUID, NotificationCryptoKeyModel> titles = new ConcurrentHashMap<>();
    private Notifier notifier;

    public UserNotificationManager(Context context, CommunicationsKit communicationsKit) {
        this.context = context;
        this.notifier = new Notifier(context);
        this._communicationsKit = communicationsKit;

        // These subscriptions start at construction, but every handler returns until start sets
        // isStarted.
        _communicationsKit.getBluetoothAvailabilityChanged().subscribe(o -> processTransportChange(o, TransportType.Bluetooth));
        _communicationsKit.getGpsAvailabilityChanged().subscribe(o -> processTransportChange(o, TransportType.Gps));

        // Device updates are subscribed on the io scheduler and buffered so bursts of changes are
        // queued rather than dropped.
        _communicationsKit.getDeviceStateChanged().subscribeOn(Schedulers.io()).onBackpressureBuffer().subscribe(o -> {
            Device device = o;
            if (!isStarted || device == null) {
                return;
            }
            // While FREEZED or INACTIVE, device changes alter nothing at all.
            if (_appState != LockMonitoringServiceState.FREEZED && _appState != LockMonitoringServiceState.INACTIVE) {
                // A lock stays in titles only while the service is ACTIVE and the lock is Insight,
                // Closed, Opened or Connecting; any other combination removes it and clears its
                // opened notifications.
                if (_appState == LockMonitoringServiceState.ACTIVE && device.getState().oneOf(LockDeviceState.Insight, LockDeviceState.Closed, LockDeviceState.Opened, LockDeviceState.Connecting)) {
                    titles.put(o.getId(), new NotificationCryptoKeyModel(
                            device.getId(),
                            device.getTitle(),
                            IconLockState.getUILockState(device.getState()).getStatusFontColor(),
                            device.notifyWhenClosed()));
                } else {
                    titles.remove(device.getId());
                    notifier.clearOpenedNotifications(device.getId(), false);
                }
                notifier.setOpenLockIntents(titles);
                // The first sighting only records the lock as not yet prompted, so no prompt is
                // shown on that event even if the lock is reachable.
                if (!_nearLock.containsKey(device.getId()))
                    _nearLock.put(device.getId(), false);
                else {
                    // Unavailable resets the flag, so the lock's next reachable event prompts
                    // again.
                    if (device.getState().oneOf(LockDeviceState.Unavailable) && _nearLock.get(device.getId()) != null) {
                        _nearLock.remove(device.getId());
                        _nearLock.put(device.getId(), false);
                    }
                    // Prompts once per approach, never for locks on the Central transport.
                    // Example: first event Closed records false; next Opened prompts and stores
                    // true; another Opened does nothing; Unavailable resets to false; then Closed
                    // prompts again.
                    if (device.getState().oneOf(LockDeviceState.Insight, LockDeviceState.Closed, LockDeviceState.Opened, LockDeviceState.Connecting) && !_nearLock.get(device.getId()) && device.getLockBleTypeConnection() != DeviceTransportType.Central) {
                        notifier.setOpenNotification(device.getId());
                        _nearLock.remove(device.getId());
                        _nearLock.put(device.getId(), true);
                    }
                }
                notifyUserByNotification();
            }
        });
    }

    private void notifyUserByAlert() {
        Observable.create(emitter -> {
            emitter.onNext(new Object());
            emitter.onCompleted();
        }).debounce(200, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(x -> {
        });
    }

    /**
     * Each request hops to the io scheduler and back, so showNotification always runs on the main
     * thread; isStarted is rechecked under the lock because stop may have run since the request.
     */
    private void notifyUserByNotification() {
        Observable.create(emitter -> {
            emitter.onNext(new Object());
            emitter.onCompleted();
        }).subscribeOn(Schedulers.io()).onBackpressureBuffer().observeOn(AndroidSchedulers.mainThread()).subscribe(x -> {
            synchronized (lock) {
                if (!isStarted) {
                    return;
                }
                showNotification();
                try {
                    // Holds the lock 100 ms after each redraw, spacing consecutive notification
                    // updates.
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void processNotificationState(LockMonitoringServiceState state) {
        if (!isStarted) {
            return;
        }

        // Stored for the next showNotification to read.
        _appState = state;
        notifyUserByNotification();
    }

    private void setActivePushNotification() {
        notifier.setNotification(context.getString(AppResources.string.service_on), Notifier.NotificationState.ACTIVE, pendingIntent, buttonImage, buttonText);
    }

    private void setFreezedPushNotification() {
        notifier.setNotification(context.getString(AppResources.string.service_freezed), Notifier.NotificationState.SLEEP, pendingIntent, buttonImage, buttonText);
    }

    private void setOffPushNotification() {

        notifier.setNotification(context.getString(AppResources.string.service_off), Notifier.NotificationState.SLEEP, pendingIntent, buttonImage, buttonText);
    }

    private void setUpdatePushNotification() {
        // The update text is shown without the pending intent or button that the other states
        // pass.
        notifier.setNotification(context.getString(AppResources.string.service_update), Notifier.NotificationState.ACTIVE);
    }

    private void showBluetoothOffPushNotification() {
        // Calls clearOpenedNotifications with no device id before showing the Bluetooth-off text.
        notifier.clearOpenedNotifications(null, true);
        notifier.setNotification(context.getString(AppResources.string.bt_turned_off_title), Notifier.NotificationState.ERROR, pendingIntent, buttonImage, buttonText);
    }

    private void showGPSOffPushNotification() {
        notifier.setNotification(context.getString(AppResources.string.gps_turned_off_title), Notifier.NotificationState.ERROR, pendingIntent, buttonImage, buttonText);
    }

    private void showNotification() {
        Intent intent = new Intent(context, NotificationActionsWatcher.class);

        // From Android 12 (S) a pending intent must declare its mutability, so FLAG_IMMUTABLE is
        // used there and FLAG_UPDATE_CURRENT on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // Read once so the icon and the switch below agree even if updateState changes the field
        // meanwhile.
        LockMonitoringServiceState state = _appState;
        // Example: ACTIVE with uiIsActive false gives the system pause icon; any other state gives
        // the play icon.
        buttonImage = state == LockMonitoringServiceState.ACTIVE ? (uiIsActive ? AppResources.drawable.ic_media_pause_disabled : android.R.drawable.ic_media_pause) : android.R.drawable.ic_media_play;
        switch (state) {
            case ACTIVE:
                // GPS off outranks the radios; then Wi-Fi off, then Bluetooth off, with both off
                // getting a combined text. Example: GPS on, Bluetooth off, Wi-Fi on reaches the
                // Bluetooth-off branch.
                if (!isGPSOn) {
                    showGPSOffPushNotification();
                } else if (isBTOn || isWifiOn) {
                    if (!isWifiOn) {
                        showWifiOffPushNotification();
                    } else if (isBTOn) {
                        setActivePushNotification();
                    } else {
                        showBluetoothOffPushNotification();
                    }
                } else {
                    showWifiOffAndBluetoothOffPushNotification();
                }
                break;
            case INACTIVE:
                // INACTIVE and FREEZED drop every open-lock entry and hand the notifier an empty
                // map.
                titles.clear();
                notifier.setOpenLockIntents(new ConcurrentHashMap<>());
                setOffPushNotification();
                break;
            case FREEZED:
                titles.clear();
                notifier.setOpenLockIntents(new ConcurrentHashMap<>());
                setFreezedPushNotification();
                break;
            // UPDATE keeps the lock entries; NOT_CREATED and FAR_AWAY_FROM_LOCKS match no case and
            // leave the shown notification as it was.
            case UPDATE:
                setUpdatePushNotification();
        }
    }

    private void showWifiOffAndBluetoothOffPushNotification() {
        // Empties the notifier's open-lock intents, while titles keeps its entries.
        notifier.setOpenLockIntents(new ConcurrentHashMap<>());
        notifier.setNotification(context.getString(AppResources.string.wifi_and_bt_turned_off_title), Notifier.NotificationState.ERROR, pendingIntent, buttonImage, buttonText);
    }

    private void showWifiOffPushNotification() {
        notifier.setNotification(context.getString(AppResources.string.wifi_turned_off_title), Notifier.NotificationState.ERROR, pendingIntent, buttonImage, buttonText);
    }

    /**
     * Only TransportState.On counts as on. Bluetooth and Gps each set their own flag; any other
     * type, such as Both, sets Wi-Fi and Bluetooth together from the one state.
     */
    public void processTransportChange(TransportState state, TransportType type) {
        if (!isStarted) {
            return;
        }

        switch (type) {
            case Bluetooth: {
                isBTOn = TransportState.On.equals(state);
                break;
            }
            case Gps: {
                isGPSOn = TransportState.On.equals(state);
                break;
            }
            default: {
                boolean isOn = TransportState.On.equals(state);
                isWifiOn = isOn;
                isBTOn = isOn;
            }
        }

        notifyUserByNotification();
        notifyUserByAlert();
    }

    public void start() {
        // Only sets the flag; the notification first appears on the next state, radio, UI or
        // device event.
        isStarted = true;
    }

    public void stop() {
        // Cleared first so refreshes that run later see the flag and return.
        isStarted = false;
        notifier.removeNotification();
        titles.clear();
    }

    public void updateState(LockMonitoringServiceState state) {
        if (!isStarted) {
            return;
        }

        processNotificationState(state);
    }

    public void updateUiState(boolean isActive) {
        if (!isStarted) {
            return;
        }

        // Only affects the pause icon chosen for the ACTIVE state.
        uiIsActive = isActive;
        notifyUserByNotification();
    }

    /**
     * Both is handled by the default branch of processTransportChange.
     */
    enum TransportType {
        Bluetooth,
        Both,
        Gps
    }
}
