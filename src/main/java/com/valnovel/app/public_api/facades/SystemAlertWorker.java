package com.valnovel.app.public_api.facades;

import RB.b_2;

import com.valnovel.app.private_.Events;
import com.valnovel.app.private_.core.events.LocalBus;

import rx.d_2;

/**
 * Catching of system alerts, they may be called when some "bad"/not allowed event occurs.
 */
public class SystemAlertWorker {

    public enum NetworkAlert {
        ServerNotAvailable, InternalError, VersionConflict
    }

    public enum Notification {
        PushNotification
    }
    public enum TransportAlert {
        PeripheralInternalError
    }

    private b_2 alert;
    private b_2 transportAlert;
    private b_2 notification;

    /**
     * The subjects are assigned before bus.start(), so no handler can push into a null field.
     */
    public SystemAlertWorker() {
        alert = b_2.b();
        transportAlert = b_2.b();
        notification = b_2.b();
        bus.start();
    }


    public d_2 networkAlertAppeared() {
        return alert;
    }

    public d_2 notificationAppeared() {
        return notification;
    }

    public d_2 transportAlertAppeared() {
        return transportAlert;
    }

    /**
     * Each handler maps one bus event to one enum value on its stream. A profile UpdateEvent is
     * reported as PushNotification.
     */
    private final LocalBus bus = new LocalBus() {
        public void onEventMainThread(Events.Server.NotAvailableEvent event) {
            alert.onNext(NetworkAlert.ServerNotAvailable);
        }

        public void onEventMainThread(Events.Server.InternalErrorEvent event) {
            alert.onNext(NetworkAlert.InternalError);
        }

        public void onEventMainThread(Events.Server.VersionConflictEvent event) {
            alert.onNext(NetworkAlert.VersionConflict);
        }

        public void onEventMainThread(Events.UserProfile.UpdateEvent event) {
            notification.onNext(Notification.PushNotification);
        }

        public void onEventMainThread(Events.Transport.PeripheralInternalError event) {
            transportAlert.onNext(TransportAlert.PeripheralInternalError);
        }
    };
}
