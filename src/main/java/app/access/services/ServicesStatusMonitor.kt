/*
 * Reports whether Bluetooth and location are turned on as a state flow of ServicesStatuses. The
 * first value is queried directly when the object is built. After observeStatuses registers the
 * broadcast receiver, each Bluetooth or location-provider broadcast replaces only its own field.
 * stop unregisters the receiver and logs the IllegalArgumentException Android throws if it was not
 * registered.
 */
package app.access.services

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import androidx.core.content.getSystemService
import com.beldevia.data.model.domain.keyless_access.ServicesStatuses
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

class ServicesStatusMonitor(
    private val context: Context
) {

    /**
     * This is a snapshot taken at construction, so changes made before observeStatuses runs only
     * show up with the next broadcast.
     */
    private val state = MutableStateFlow(
        ServicesStatuses(
            bluetooth = isBluetoothEnabled(),
            gps = isLocationEnabled()
        )
    )
    private val flow = state.asStateFlow()
    private val receiver = StatusReceiver()

    /**
     * A missing BluetoothManager or adapter counts as disabled.
     */
    private fun isBluetoothEnabled() = context.getSystemService<BluetoothManager>()?.adapter?.isEnabled ?: false

    /**
     * Location counts as on if either the GPS or the network provider is enabled.
     */
    private fun isLocationEnabled(): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    fun observeStatuses(): StateFlow<ServicesStatuses> {
        val filter = IntentFilter()
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
        context.registerReceiver(receiver, filter)

        return flow
    }

    fun stop() {
        try {
            context.unregisterReceiver(receiver)
        } catch(e: IllegalArgumentException) {
            Timber.d(e)
        }
    }

    private inner class StatusReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    // Only STATE_ON counts as enabled, so transitional states and a missing extra
                    // (which defaults to ERROR) give false.
                    val bluetoothEnabled = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR) == BluetoothAdapter.STATE_ON
                    state.update {
                        it.copy(bluetooth = bluetoothEnabled)
                    }
                }
                LocationManager.PROVIDERS_CHANGED_ACTION -> {
                    // The broadcast does not carry the combined value, so the LocationManager is
                    // queried again.
                    val locationEnabled = isLocationEnabled()
                    state.update {
                        it.copy(gps = locationEnabled)
                    }
                }
            }
        }
    }
}
