/*
 * Requests location updates through Google Play services for one listener, passing each batch
 * through and keeping the batch's last location for getLastLocation. The request is made in init
 * on the given looper and stays active until close passes the same callback to the client.
 */
package ru.dgis.sdk.positioning

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import t7.d_2

@SuppressLint("MissingPermission")
internal class GMSLocationSource(
    accuracy: DesiredAccuracy,
    context: Context,
    listener: LocationChangeListener,
    looper: Looper
) : LocationService, AutoCloseable {
    private val client = d_2.a(context)
    private var lastLocation: Location? = null
    /**
     * The listener gets the whole batch before lastLocation is updated.
     */
    private val callback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            listener.onLocationChanged(result.locations.toTypedArray())

            setLastLocation(result.lastLocation)
        }
    }

    init {
        // HIGH and MEDIUM share the high-accuracy priority and differ only in interval, 100 ms
        // versus 1000 ms. LOW uses balanced power at 5000 ms.
        val gmsAccuracy = when (accuracy) {
            DesiredAccuracy.HIGH -> LocationRequest.PRIORITY_HIGH_ACCURACY
            DesiredAccuracy.MEDIUM -> LocationRequest.PRIORITY_HIGH_ACCURACY
            DesiredAccuracy.LOW -> LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        }

        val interval = when (accuracy) {
            DesiredAccuracy.HIGH -> 100L
            DesiredAccuracy.MEDIUM -> 1_000L
            DesiredAccuracy.LOW -> 5_000L
        }

        val request = LocationRequest.Builder(gmsAccuracy, interval).build()

        client.a(request, callback, looper)
    }

    override fun close() {
        client.b(callback)
    }

    fun setLastLocation (value: Location?) {
        lastLocation = value
    }

    override fun getLastLocation(): Location? {
        return lastLocation
    }
}
