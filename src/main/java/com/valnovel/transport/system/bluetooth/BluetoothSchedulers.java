/*
 * Supplies Rx schedulers for Bluetooth work. The main, connection, communication and discoverer
 * schedulers each run on their own named single-thread executor, so each one runs its tasks one at
 * a time in submission order. All four are built together in one lazily created shared instance.
 * scannerThread instead returns the Android main-thread scheduler.
 */
package com.valnovel.transport.system.bluetooth;

import rx.schedulers.Schedulers;

import rx.android.schedulers.AndroidSchedulers;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicReference;

import rx.Scheduler;

public class BluetoothSchedulers {
    /**
     * Gives each thread the same fixed name. A single-thread executor that replaces a failed
     * thread therefore keeps the same name.
     */
    private static class NamedThreadFactory implements ThreadFactory {
        private final String name;

        NamedThreadFactory(String name) {
            this.name = name;
        }

        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, name);
        }
    }

    private final Scheduler mainScheduler = Schedulers.from(
            Executors.newSingleThreadExecutor(new NamedThreadFactory("bluetoothMain"))
    );

    private final Scheduler connectionScheduler = Schedulers.from(
            Executors.newSingleThreadExecutor(new NamedThreadFactory("bluetoothConnection"))
    );

    private final Scheduler communicationScheduler = Schedulers.from(
            Executors.newSingleThreadExecutor(new NamedThreadFactory("bluetoothCommunication"))
    );

    private final Scheduler discovererScheduler = Schedulers.from(
            Executors.newSingleThreadExecutor(new NamedThreadFactory("bluetoothDiscoverer"))
    );

    private static final AtomicReference<BluetoothSchedulers> INSTANCE = new AtomicReference<>();

    private BluetoothSchedulers() {
    }

    /**
     * Compare-and-set loop: if two threads race, both may build an instance but only the first to
     * set it is returned to everyone. The losing instance's executors have run no task, so they
     * have started no thread.
     */
    private static BluetoothSchedulers getInstance() {
        BluetoothSchedulers instance;

        while (true) {
            BluetoothSchedulers current = INSTANCE.get();
            if (current != null) {
                instance = current;
                break;
            }

            BluetoothSchedulers created = new BluetoothSchedulers();

            if (INSTANCE.compareAndSet(null,created)) {
                instance = created;
                break;
            }
        }

        return instance;
    }

    public static Scheduler communication() {
        return getInstance().communicationScheduler;
    }

    public static Scheduler connection() {
        return getInstance().connectionScheduler;
    }

    public static Scheduler discoverer() {
        return getInstance().discovererScheduler;
    }

    public static Scheduler mainThread() {
        return getInstance().mainScheduler;
    }

    /**
     * Not part of the shared instance; it returns the Android main-looper scheduler.
     */
    public static Scheduler scannerThread() {
        return AndroidSchedulers.mainThread();
    }
}
