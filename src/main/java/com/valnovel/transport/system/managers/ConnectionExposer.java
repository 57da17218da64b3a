/*
 * Combines connection events from the Bluetooth transport and the peripheral manager into two
 * streams. Discoveries from both sources go to one found stream; only Bluetooth disconnects go to
 * the disconnected stream. Subscriptions start in the constructor, and events emitted before a
 * caller subscribes to a getter are not replayed.
 */
package com.valnovel.transport.system.managers;

import rx.subjects.PublishSubject;

import com.valnovel.transport.sources.connections.DeviceConnection;
import com.valnovel.transport.sources.transports.BluetoothTransport;
import com.valnovel.transport.sources.transports.PeripheralManager;

import rx.Observable;

public class ConnectionExposer {
    private BluetoothTransport bluetoothTransport;
    private PeripheralManager peripheralManager;

    /**
     * Shared by Bluetooth discovery and peripheral peer-found events, so subscribers see both
     * sources interleaved.
     */
    private PublishSubject<DeviceConnection> connectionFound = PublishSubject.create();
    private PublishSubject<DeviceConnection> connectionDisconnected = PublishSubject.create();

    public ConnectionExposer(BluetoothTransport bluetoothTransport, PeripheralManager peripheralManager) {
        this.bluetoothTransport = bluetoothTransport;
        this.peripheralManager = peripheralManager;

        subscribeOnBluetoothDiscovered();
        subscribeOnBluetoothDisconnected();

        // The peripheral manager contributes only found events; nothing here forwards its
        // disconnects.
        subscribeOnPeerFound();
    }

    private void subscribeOnBluetoothDisconnected() {
        bluetoothTransport.getDisconnected().subscribe(o -> connectionDisconnected.onNext(o));
    }

    private void subscribeOnBluetoothDiscovered() {
        bluetoothTransport.getDiscovered().subscribe(o -> connectionFound.onNext(o));
    }

    private void subscribeOnPeerFound() {
        peripheralManager.getPeerFound().subscribe(o -> connectionFound.onNext(o));
    }

    public Observable<DeviceConnection> getConnectionDisconnected() {
        return connectionDisconnected;
    }

    /**
     * Returned as Observable, so callers cannot push events into the subject.
     */
    public Observable<DeviceConnection> getConnectionDiscovered() {
        return connectionFound;
    }
}
