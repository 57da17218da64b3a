/*
 * Groups event types as nested classes under one holder, and the holder and every group block
 * instantiation with a private constructor. Many events have no fields, so their class alone tells
 * what happened. Others carry a message, a key id, a state, a pair of flags or configuration
 * bytes. Every type under PushNotification extends PushEvent and only forwards its message, so any
 * of them can be handled as a PushEvent.
 */
package com.valnovel.app.private_;

import com.valnovel.app.private_.core.LockMonitoringServiceState;
import com.valnovel.transport.sources.transports.models.TransportState;

import java.util.UUID;

public class Events {
    /**
     * The class exists only to group the nested types.
     */
    private Events() {
    }

    public static final class Notification {
        private Notification() {
        }

        public static class NotificationEvent {
            /**
             * Stored as given, and the constructor does not check it for null.
             */
            public final String message;

            public NotificationEvent(String message) {
                this.message = message;
            }
        }
    }

    public static final class ForegroundNotification {

        /**
         * Has no fields, so the event is signalled by its type alone.
         */
        public static final class NotificationClickEvent {
        }

        private ForegroundNotification() {
        }
    }

    public static final class InformUser {
        public static final class SetNotificationState {
            /**
             * Kept as the reference that was passed in, with no copy or null check.
             */
            public final LockMonitoringServiceState state;

            public SetNotificationState(LockMonitoringServiceState state) {
                this.state = state;
            }
        }

        private InformUser() {
        }
    }

    public static final class Server {

        public static final class NotImplementedEvent {
        }

        public static final class VersionConflictEvent {
        }

        public static final class InternalErrorEvent {
        }

        public static final class NotAvailableEvent {
        }

        private Server() {
        }
    }

    public static final class App {

        public static final class RestartService {
        }

        public static final class RestartAppEvent {
        }

        public static final class UpdatingLockEvent {
            /**
             * Unlike most events here these fields are not final, so a receiver can change them
             * after the event is built.
             */
            public LockDevice lockDevice;
            public boolean isUpdating;

            public UpdatingLockEvent(LockDevice lockDevice, boolean isUpdating) {
                this.lockDevice = lockDevice;
                this.isUpdating = isUpdating;
            }
        }

        private App() {
        }
    }

    public static final class Transport {
        public static final class PeripheralInternalError {
        }

        public static final class GpsStateChange {
            public final boolean turnedOff;

            public GpsStateChange(TransportState state) {
                // Only TransportState.Off sets turnedOff, and any other state, including null,
                // leaves it false.
                this.turnedOff = state == TransportState.Off;
            }
        }

        public static final class BluetoothStateChange {
            public final boolean turnedOn;
            public final boolean turnedOff;

            public BluetoothStateChange(TransportState state) {
                // Both flags come from one state, so at most one is true. A state that is neither
                // On nor Off leaves both false.
                this.turnedOn = state == TransportState.On;
                this.turnedOff = state == TransportState.Off;
            }
        }

        private Transport() {
        }
    }

    public static final class KeySettings {

        public static final class UpdateEvent {
        }

        private KeySettings() {
        }
    }

    public static final class UserProfile {

        public static final class UpdateEvent {
        }

        public static final class UpdateCanceledEvent {
        }

        private UserProfile() {
        }
    }

    public static final class Lock {
        /**
         * The open, second open, auto-open and close events each carry only a final key id and
         * differ by type alone.
         */
        public static final class OpenEvent {
            public final UUID keyId;

            public OpenEvent(UUID keyId) {
                this.keyId = keyId;
            }
        }

        public static final class Open2Event {
            public final UUID keyId;

            public Open2Event(UUID keyId) {
                this.keyId = keyId;
            }
        }

        public static final class AutoOpenEvent {
            public final UUID keyId;

            public AutoOpenEvent(UUID keyId) {
                this.keyId = keyId;
            }
        }

        public static final class CloseEvent {
            public final UUID keyId;

            public CloseEvent(UUID keyId) {
                this.keyId = keyId;
            }
        }

        /**
         * Carries no key id, unlike the other lock events.
         */
        public static final class GetLogsEvent {
        }

        /**
         * keyId is not final here, unlike in the open and close events.
         */
        public static final class getConfiguration {
            public UUID keyId;

            public getConfiguration(UUID keyId) {
                this.keyId = keyId;
            }
        }

        public static final class setConfiguration {
            public UUID keyId;
            public byte[] _configs;

            public setConfiguration(UUID keyId, byte[] configs) {
                this.keyId = keyId;
                // The array reference is kept as given, so later changes to the caller's array
                // show through this event.
                this._configs = configs;
            }
        }

        private Lock() {
        }
    }

    public static final class UIState {


        /**
         * Both UI state events have no fields and are told apart only by type.
         */
        public static final class UIISDisActivatedEvent {
        }

        public static final class UIIsActivatedEvent {
        }

        private UIState() {
        }
    }

    public static final class Gestures {

        /**
         * Gesture events carry no data, and each kind is its own type.
         */
        public static final class OccurredMethod1Event {
        }

        public static final class OccurredMethod2Event {
        }

        public static final class OccurredFreezeEvent {
        }

        public static final class OccurredUnfreezeEvent {
        }

        private Gestures() {
        }
    }

    public static final class Database {
        /**
         * Not final, unlike most sibling event types, so it can be extended.
         */
        public static class RePinEvent {

        }

        private Database() {
        }
    }

    public static final class PushNotification {

        /**
         * Not final because every push type below extends it. Subclasses add no fields and only
         * pass the message up.
         */
        public static class PushEvent {
            public final String message;

            public PushEvent(String message) {
                this.message = message;
            }
        }

        /**
         * Each push subtype differs from PushEvent only by its class, which is what tells the
         * kinds of push apart.
         */
        public static final class KeyRemoved extends PushEvent {
            public KeyRemoved(String message) {
                super(message);
            }
        }

        public static final class RechargePaymentEvent extends PushEvent {
            public RechargePaymentEvent(String message) {
                super(message);
            }
        }

        public static final class KeyUpdated extends PushEvent {
            public KeyUpdated(String message) {
                super(message);
            }
        }

        public static final class KeyProlongated extends PushEvent {
            public KeyProlongated(String message) {
                super(message);
            }
        }

        public static final class KeysProlongationCompleted extends PushEvent {
            public KeysProlongationCompleted(String message) {
                super(message);
            }
        }

        public static final class TemporaryKeyReceived extends PushEvent {
            public TemporaryKeyReceived(String message) {
                super(message);
            }
        }

        public static final class DuplicateKeyReceived extends PushEvent {
            public DuplicateKeyReceived(String message) {
                super(message);
            }
        }

        public static final class DuplicateKeySent extends PushEvent {
            public DuplicateKeySent(String message) {
                super(message);
            }
        }

        public static final class PersonalKeyReceived extends PushEvent {
            public PersonalKeyReceived(String message) {
                super(message);
            }
        }

        public static final class FamilyKeyReceived extends PushEvent {
            public FamilyKeyReceived(String message) {
                super(message);
            }
        }

        public static final class FamilyMemberKeyReceived extends PushEvent {
            public FamilyMemberKeyReceived(String message) {
                super(message);
            }
        }

        public static final class FamilyMemberKeyDelivered extends PushEvent {
            public FamilyMemberKeyDelivered(String message) {
                super(message);
            }
        }

        public static final class NewKeyRequest extends PushEvent {
            public NewKeyRequest(String message) {
                super(message);
            }
        }

        public static final class OutgoingKeyRejected extends PushEvent {
            public OutgoingKeyRejected(String message) {
                super(message);
            }
        }

        public static final class OutgoingKeyRemoved extends PushEvent {
            public OutgoingKeyRemoved(String message) {
                super(message);
            }
        }

        public static final class OutgoingKeyRejectedByKeyMaintenanceNotProlonged extends PushEvent {
            public OutgoingKeyRejectedByKeyMaintenanceNotProlonged(String message) {
                super(message);
            }
        }

        public static final class OutgoingKeyRejectedByRecieverAlreadyHasKey extends PushEvent {
            public OutgoingKeyRejectedByRecieverAlreadyHasKey(String message) {
                super(message);
            }
        }

        public static final class KeyMaintenanceTariffUpdated extends PushEvent {
            public KeyMaintenanceTariffUpdated(String message) {
                super(message);
            }
        }

        public static final class ServiceCompanyMessage extends PushEvent {
            public ServiceCompanyMessage(String message) {
                super(message);
            }
        }

        public static final class InsufficientBalanceToProlongLockMaintenance extends PushEvent {
            public InsufficientBalanceToProlongLockMaintenance(String message) {
                super(message);
            }
        }

        public static final class BalanceNotEnoughToProceedNextMonthMaintenancePayment extends PushEvent {
            public BalanceNotEnoughToProceedNextMonthMaintenancePayment(String message) {
                super(message);
            }
        }

        /**
         * Private constructor: the group only holds the push event types.
         */
        private PushNotification() {
        }
    }
}
