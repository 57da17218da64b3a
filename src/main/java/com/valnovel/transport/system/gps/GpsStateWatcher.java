/*
 * Reports whether the GPS location provider is on or off as TransportState values on a
 * PublishSubject. On Android 6 and above (as reported by MobileDeviceStats), the constructor
 * registers a receiver for provider-change broadcasts and may emit an initial Off. On lower
 * versions nothing is registered and nothing is emitted.
 */
package com.valnovel.transport.system.gps;

import androidx.core.content.ContextCompat;

import rx.subjects.PublishSubject;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import com.valnovel.support.MobileDeviceStats;
import com.valnovel.transport.sources.transports.models.TransportState;

public class GpsStateWatcher {
    /**
     * As a PublishSubject it delivers only to current subscribers, so an Off emitted in the
     * constructor reaches no one who subscribes afterwards.
     */
    PublishSubject<TransportState> state = PublishSubject.create();

    public GpsStateWatcher(Context context) {
        if (MobileDeviceStats.getAndroidVersion() >= 6) {
            GpsChangeReceiver receiver = new GpsChangeReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(android.location.LocationManager.PROVIDERS_CHANGED_ACTION);
            context.registerReceiver(receiver, intentFilter);

            LocationManager mLocationManager = (LocationManager)
                    context.getSystemService(Context.LOCATION_SERVICE);

            // The initial state is checked only with fine location permission, and only Off is
            // emitted here; an enabled provider produces no initial value.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED)
                if (!mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
                    state.onNext(TransportState.Off);
        }
    }

    public PublishSubject<TransportState> getGpsStateChanged() {
        return state;
    }

    /**
     * Inner class, so it emits on the enclosing watcher's subject; on each provider-change
     * broadcast it re-queries the GPS provider and emits On or Off.
     */
    public class GpsChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            LocationManager mLocationManager = (LocationManager)
                    context.getSystemService(Context.LOCATION_SERVICE);
            if (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
                state.onNext(TransportState.On);
            else
                state.onNext(TransportState.Off);
        }
    }
}
