/*
 * Turns bus events into typed alert streams. Its bus object handles server-error, profile-update
 * and transport-error events on the main thread. Each handler pushes a matching enum value into
 * one of three PublishSubjects, which are exposed as untyped Observables. A PublishSubject replays
 * nothing, so subscribers receive only alerts emitted after they subscribe.
 */
package com.valnovel.app.public_api.facades;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import rx.subjects.PublishSubject;

import com.valnovel.app.private_.Events;
import com.valnovel.app.private_.core.events.LocalBus;

import rx.Observable;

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

    private PublishSubject alert;
    private PublishSubject transportAlert;
    private PublishSubject notification;

    /**
     * Field initializers run before this body, so bus already exists when start is called; the
     * subjects are created before start, so no handler sees a null subject.
     */
    public SystemAlertWorker() {
        alert = PublishSubject.create();
        transportAlert = PublishSubject.create();
        notification = PublishSubject.create();
        bus.start();
    }


    /**
     * All three server events share this stream and are told apart by their NetworkAlert value.
     */
    public Observable networkAlertAppeared() {
        return alert;
    }

    public Observable notificationAppeared() {
        return notification;
    }

    public Observable transportAlertAppeared() {
        return transportAlert;
    }

    private final LocalBus bus = new LocalBus() {
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(Events.Server.NotAvailableEvent event) {
            alert.onNext(NetworkAlert.ServerNotAvailable);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(Events.Server.InternalErrorEvent event) {
            alert.onNext(NetworkAlert.InternalError);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(Events.Server.VersionConflictEvent event) {
            alert.onNext(NetworkAlert.VersionConflict);
        }

        // Profile update events reach subscribers as a PushNotification value.
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(Events.UserProfile.UpdateEvent event) {
            notification.onNext(Notification.PushNotification);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(Events.Transport.PeripheralInternalError event) {
            transportAlert.onNext(TransportAlert.PeripheralInternalError);
        }
    };
}
