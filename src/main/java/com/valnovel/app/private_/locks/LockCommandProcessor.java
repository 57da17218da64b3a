/*
 * Turns application events from the greenrobot EventBus into lock commands sent through
 * CommunicationsKit. Each handler runs on an EventBus background thread. It picks a target lock,
 * either from the event's keyId or from the nearest device, reads the keep-door-opened setting
 * from LockDeviceManager, and builds an open, close, log or config command. When the lock is in
 * the Insight state, or for some handlers also Unavailable, the open command goes to
 * forceConnection instead of execute. start and stop register and unregister the processor; until
 * start is called no handler runs.
 */
package com.valnovel.app.private_.locks;

import android.content.Context;
import android.location.Location;

import com.valnovel.app.private_.Events;
import com.valnovel.app.private_.LockDevice;
import com.valnovel.app.private_.LockDeviceManager;
import com.valnovel.communication.locks.CommunicationsKit;
import com.valnovel.communication.locks.sources.commands.CloseLockCommand;
import com.valnovel.communication.locks.sources.commands.GetConfigLockCommand;
import com.valnovel.communication.locks.sources.commands.GetLogsLockCommand;
import com.valnovel.communication.locks.sources.commands.Open0LockCommand;
import com.valnovel.communication.locks.sources.commands.Open1LockCommand;
import com.valnovel.communication.locks.sources.commands.Open2LockCommand;
import com.valnovel.communication.locks.sources.commands.Open3LockCommand;
import com.valnovel.communication.locks.sources.commands.Open4LockCommand;
import com.valnovel.communication.locks.sources.commands.SetConfigLockCommand;
import com.valnovel.communication.locks.sources.models.Device;
import com.valnovel.communication.locks.sources.models.LockDeviceState;
import com.valnovel.sdk.AppResources;
import com.valnovel.support.UserToastNotifier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.UUID;

import rx.Subscription;

public class LockCommandProcessor {
    CommunicationsKit communicationFace;
    LockDeviceManager lockDeviceManager;
    Context context;
    Subscription subscription;

    public LockCommandProcessor(
            CommunicationsKit communicationFace,
            LockDeviceManager lockDeviceManager,
            Context context) {
        this.communicationFace = communicationFace;
        this.lockDeviceManager = lockDeviceManager;
        this.context = context;
    }

    /**
     * Gesture 1 opens the nearest lock with Open3LockCommand, but only when the manager knows that
     * lock and its settings enable gesture method 1.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventAsync(Events.Gestures.OccurredMethod1Event event) {
        Device device = communicationFace.getNearestDevice();
        if (device == null) {
            return;
        }
        UUID id = device.getId();
        LockDevice ld = lockDeviceManager.get(id);
        if (ld == null || !ld.getSettings().getUseGestureMethod1()) {
            return;
        }

        int keepOpened = lockDeviceManager.get(id).getSettings().getKeepDoorOpened().getValue();
        communicationFace.execute(new Open3LockCommand(id, keepOpened));
    }

    /**
     * Same flow as gesture 1, gated by gesture method 2 and sending Open4LockCommand.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventAsync(Events.Gestures.OccurredMethod2Event event) {
        Device device = communicationFace.getNearestDevice();
        if (device == null) {
            return;
        }
        UUID id = device.getId();
        LockDevice ld = lockDeviceManager.get(id);
        if (ld == null || !ld.getSettings().getUseGestureMethod2()) {
            return;
        }

        int keepOpened = lockDeviceManager.get(id).getSettings().getKeepDoorOpened().getValue();
        communicationFace.execute(new Open4LockCommand(id, keepOpened));
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventAsync(Events.Lock.OpenEvent event) {
        UUID id = event.keyId;
        int keepOpened = lockDeviceManager.get(id).getSettings().getKeepDoorOpened().getValue();

        if (communicationFace.getDeviceState(id) == LockDeviceState.Insight) {
            communicationFace.forceConnection(id, new Open0LockCommand(id, keepOpened));
            return;
        }

        communicationFace.execute(new Open0LockCommand(id, keepOpened));
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventAsync(Events.Lock.Open2Event event) {
        UUID id = event.keyId;
        int keepOpened = lockDeviceManager.get(id).getSettings().getKeepDoorOpened().getValue();

        // Both Insight and Unavailable go through forceConnection here, while the OpenEvent
        // handler routes only Insight that way.
        if (communicationFace.getDeviceState(id).oneOf(LockDeviceState.Insight, LockDeviceState.Unavailable)) {
            communicationFace.forceConnection(id, new Open2LockCommand(id, keepOpened));
            return;
        }
        if (lockDeviceManager.get(id) == null) {
            return;
        }

        communicationFace.execute(new Open2LockCommand(id, keepOpened));
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventAsync(Events.Lock.AutoOpenEvent event) {
        UUID id = event.keyId;
        int keepOpened = lockDeviceManager.get(id).getSettings().getKeepDoorOpened().getValue();
        if (communicationFace.getDeviceState(id).oneOf(LockDeviceState.Insight, LockDeviceState.Unavailable)) {
            communicationFace.forceConnection(id, new Open1LockCommand(id, keepOpened));
            return;
        }
        communicationFace.execute(new Open1LockCommand(id, keepOpened));
    }

    /**
     * Logs are requested from the nearest device, not from an id carried in the event. Nothing is
     * sent when no device is nearby.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventAsync(Events.Lock.GetLogsEvent event) {
        Device device = communicationFace.getNearestDevice();
        if (device == null) {
            return;
        }
        communicationFace.execute(new GetLogsLockCommand(device.getId()));
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventAsync(Events.Lock.CloseEvent event) {
        communicationFace.execute(new CloseLockCommand(event.keyId));
    }

    /**
     * Configuration reads and writes go straight to execute, with no state check.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventAsync(Events.Lock.getConfiguration event) {
        communicationFace.execute(new GetConfigLockCommand(event.keyId));
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventAsync(Events.Lock.setConfiguration event) {
        communicationFace.execute(new SetConfigLockCommand(event.keyId, event._configs));
    }

    /**
     * Reads the lock's getWifiDirectMacTemporary string as "latitude,longitude,type"; for example
     * "1.5,2.5,a" gives a point at latitude 1.5 and longitude 2.5. If location is more than 150
     * meters from that point, it shows the too_far_away toast. Any lookup or parse failure is
     * swallowed.
     */
    private void handleLocation(Events.Lock.OpenEvent event, Location location) {
        try {
            String locationInfo = lockDeviceManager.get(event.keyId).getKey().getWifiDirectMacTemporary();
            var location1 = locationInfo.split(",");

            var latitude = Double.parseDouble(location1[0]);
            var longitude = Double.parseDouble(location1[1]);
            var type = location1[2];
            var fosa = new Location("lock");
            fosa.setLatitude(latitude);
            fosa.setLongitude(longitude);

            if (location.distanceTo(fosa) > 150) {
                UserToastNotifier.show(AppResources.string.too_far_away);
            }
        } catch (Exception e) {

        }

    }

    /**
     * Unregistering first lets start be called more than once without a duplicate EventBus
     * registration; any exception from that unregister is ignored.
     */
    public void start() {
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
        EventBus.getDefault().register(this);
    }

    /**
     * Any exception from unregister is ignored.
     */
    public void stop() {
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
    }
}
