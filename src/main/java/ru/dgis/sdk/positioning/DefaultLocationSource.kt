/*
 * Chooses between the platform location services and an optional RADAR source, and forwards the
 * chosen fixes and an availability flag to one listener. activate stores the listener, starts
 * RADAR when its settings are ON, and builds a primary service. Each source stores its newest fix
 * and calls selectBestLocationSource, which reports through switchToSource or
 * reportLocationFromCurrentSource. Changes of accuracy, of the GMS flag or of provider state
 * rebuild the primary service. State is guarded by the instance lock, which the primary listener
 * also takes, and a second activate throws until deactivate clears the listener.
 */
package ru.dgis.sdk.positioning

import Az.A0_2
import Az.M_2
import J1.b_2
import L1.e_2
import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.HandlerThread
import ru.dgis.sdk.Logger
import ru.dgis.sdk.positioning.radar.RadarApiSettings
import unnamed.RadarService

/**
 * Returns true only when fine or coarse permission is granted and the network or GPS provider is
 * enabled. Permission is checked first, so the LocationManager is not queried without it.
 */
fun isLocationAvailable(context: Context): Boolean {
    val isLocationGranted = hasLocationPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            || hasLocationPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)

    if (!isLocationGranted) {
        return false
    }

    val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    return manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            || manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
}

private fun hasLocationPermission(context: Context, permission: String) =
    b_2.a(context, permission) == PackageManager.PERMISSION_GRANTED

/**
 * Реализация [LocationSource], использующая сервисы, поставляемые с прошивкой
 */
public class DefaultLocationSource @JvmOverloads constructor(
    private val context: Context,
    private val radarApiSettings: RadarApiSettings = RadarApiSettings.OFF,
) : LocationSource, LocationService {

    private var primaryLocationService: LocationService? = null
    private var radarService: RadarService? = null
    private var nativeListener: LocationChangeListener? = null
    private var primarySourceListener: LocationChangeListener? = null
    private var thread: HandlerThread? = null
    private var accuracy: DesiredAccuracy? = null
    /**
     * Holds the cached result of isLocationAvailable, and onLocationServicesChanged rebuilds only
     * when this value flips.
     */
    private var isLocationServicesAvailable: Boolean = false
    /**
     * radarServiceActive is set after RADAR init and cleared on close. radarServiceError is set by
     * onRadarError and cleared by the next RADAR fix. Both flags gate the RADAR branch of
     * selectBestLocationSource.
     */
    private var radarServiceActive: Boolean = false
    private var radarServiceError: Boolean = false
    /**
     * Holds the newest fix from each source, and getLastLocation and reporting read the one
     * matching currentSource.
     */
    private var lastPrimaryLocation: Location? = null
    private var lastRadarLocation: Location? = null
    /**
     * Starts as PRIMARY and is changed only in switchToSource.
     */
    private var currentSource = LocationSourceType.PRIMARY
    private val coroutineScope = M_2.a(A0_2.b(null, 1, null))

    private enum class LocationSourceType {
        /**
         * Основной, системный сервис доставления геолокации: GMS или Android
         */
        PRIMARY,
        /**
         * Источник геолокации, поставляемый RADAR
         */
        RADAR
    }

    public var isGMSAllowed: Boolean = true
        private set

    @Synchronized
    override fun activate(listener: LocationChangeListener) {
        // A non-null listener marks an active source.
        if (nativeListener != null) {
            throw IllegalStateException("This source is already activated")
        }

        isLocationServicesAvailable = isLocationAvailable(context)

        b_2.l(
            context,
            providersStateReceiver,
            IntentFilter().apply {
                addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
            },
            4, // RECEIVER_NOT_EXPORTED
        )

        // The listener is set before initializePrimarySource, which builds nothing without it.
        // Accuracy is still null after activate, because deactivate also clears it, so no primary
        // service starts and availability false is sent until setDesiredAccuracy is called.
        nativeListener = listener
        initializeRadarSource()
        initializePrimarySource()
    }

    @Synchronized
    override fun deactivate() {
        // Availability false goes out while the listener is still set. sentAvailability is then
        // reset to null, so the first report after the next activate is always delivered.
        sendAvailability(false)
        nativeListener = null
        sentAvailability = null
        accuracy = null
        closePrimarySource()
        thread?.quitSafely()
        thread = null
        primarySourceListener = null
        context.unregisterReceiver(providersStateReceiver)
        closeRadarSource()
        lastRadarLocation = null
        lastPrimaryLocation = null
    }

    override fun getLastLocation(): Location? {
        return when (currentSource) {
            LocationSourceType.PRIMARY -> {
                lastPrimaryLocation
            }
            LocationSourceType.RADAR -> {
                lastRadarLocation
            }
        }
    }

    @Synchronized
    fun onLocationServicesChanged() {
        val available = isLocationAvailable(context)
        // Only a flip matters: turning GPS off while the network provider stays on keeps the value
        // true, and nothing is rebuilt.
        if (isLocationServicesAvailable != available) {
            isLocationServicesAvailable = available
            initializePrimarySource()
            selectBestLocationSource()
        }
    }

    fun onPermissionGranted() {
        onLocationServicesChanged()
    }

    @Synchronized
    override fun setDesiredAccuracy(accuracy: DesiredAccuracy) {
        // An equal accuracy is ignored, so repeated calls do not restart the primary service.
        if (this.accuracy == accuracy) return
        this.accuracy = accuracy

        initializePrimarySource()
    }

    @Synchronized
    public fun setGMSAllowed(value: Boolean) {
        if (isGMSAllowed != value) {
            isGMSAllowed = value
            initializePrimarySource()
        }
    }

    @Synchronized
    private fun onRadarError (error: Exception) {
        Logger.w("RADAR message: Radar service error", error)
        radarServiceError = true
        selectBestLocationSource()
    }

    @Synchronized
    private fun onRadarLocationChanged (location: Location) {
        lastRadarLocation = location
        radarServiceError = false
        selectBestLocationSource()
    }

    private fun initializeRadarSource() {
        // Nothing is started unless the settings are RadarApiSettings.ON. RADAR then starts at the
        // idle polling time, and switchToSource changes it later.
        val settings = radarApiSettings as? RadarApiSettings.ON ?: return

        radarService = RadarService(
            context,
            settings,
            coroutineScope,
            ::onRadarLocationChanged,
            ::onRadarError,
            ::getLastLocation,
        )

        radarService?.setPollingTime(settings.idlePollTimeoutMs)
        radarService?.init()
        radarServiceActive = true
    }

    private fun closeRadarSource () {
        radarService?.close()
        radarService = null
        radarServiceActive = false
        radarServiceError = false
    }

    /**
     * Both callbacks lock the outer instance so they serialize with the synchronized methods. Only
     * the last element of each batch is kept as lastPrimaryLocation.
     */
    private fun createPrimarySourceListener(): LocationChangeListener =
        object : LocationChangeListener {
            override fun onAvailabilityChanged(available: Boolean) {
                synchronized(this@DefaultLocationSource) { sendAvailability(available) }
            }

            override fun onLocationChanged(locations: Array<Location>) {
                synchronized(this@DefaultLocationSource) {
                    lastPrimaryLocation = locations.last()
                    selectBestLocationSource()
                }
            }
        }

    private fun initializePrimarySource() {
        // The old service is always closed first, so every call rebuilds from the current
        // accuracy, GMS flag and provider state.
        closePrimarySource()

        val listener = nativeListener
        val accuracy = accuracy

        if (listener != null && accuracy != null && isLocationServicesAvailable) {
            try {
                // The thread is created once and reused across rebuilds. It is stopped when no
                // service could be built and on deactivate.
                val thread = thread ?: HandlerThread("DgisLocation").also {
                    it.start()
                    thread = it
                }

                primarySourceListener = createPrimarySourceListener()
                primaryLocationService =
                    if (isGMSAllowed && V6.e_2.m().g(context) == 0) {
                        GMSLocationSource(accuracy, context, primarySourceListener!!, thread.looper)
                    } else {
                        SystemLocationSource(
                            accuracy,
                            context,
                            primarySourceListener!!,
                            thread.looper
                        )
                    }
            } catch (ex: Exception) {
                // A failed constructor leaves primaryLocationService null, and the code below
                // handles that the same way as having no service.
                Logger.e("Failed to create location source", ex)
            }
        }

        // Reports true only if a service was built.
        sendAvailability(primaryLocationService != null)

        if (primaryLocationService == null) {
            thread?.quitSafely()
            thread = null
            primarySourceListener = null
        }
    }

    private fun closePrimarySource() {
        (primaryLocationService as? AutoCloseable)?.let { e_2.a(it) }
        primaryLocationService = null
    }

    /**
     * Forwards only changes. With sentAvailability null, the first value always goes out, while
     * sending false twice notifies the listener once.
     */
    private fun sendAvailability(available: Boolean) {
        if (sentAvailability != available) {
            sentAvailability = available
            nativeListener?.onAvailabilityChanged(available)
        }
    }

    private var sentAvailability: Boolean? = null

    @Synchronized
    private fun reportLocationFromCurrentSource () {
        // When the current source has no fix yet, nothing is reported and availability becomes
        // false.
        val location = when (currentSource) {
            LocationSourceType.PRIMARY -> lastPrimaryLocation
            LocationSourceType.RADAR -> lastRadarLocation
        }

        location ?.let {
            nativeListener?.onLocationChanged(arrayOf(it))
        }

        sendAvailability(location != null)
    }

    @Synchronized
    private fun selectBestLocationSource () {
        val radarSettings = radarApiSettings as? RadarApiSettings.ON
        val primLocation = lastPrimaryLocation
        val radLocation = lastRadarLocation

        // RADAR is considered only when it is enabled, started, not in error and holding a fix.
        // Otherwise the code falls through to the PRIMARY branch at the end.
        if (radarSettings != null &&
            !radarServiceError &&
            radarServiceActive &&
            radLocation != null
        ){
            // A threshold of -1 makes RADAR win whenever it has a fix, without comparing
            // accuracies.
            if (radarSettings.minimalAcceptableGpsAccuracyM.toDouble() == -1.0) {
                if (currentSource != LocationSourceType.RADAR) {
                    switchToSource(LocationSourceType.RADAR)
                } else {
                    reportLocationFromCurrentSource()
                }
                return
            }

            // Accuracies are compared only when a primary fix exists and location services are on.
            // Otherwise RADAR is used.
            if (primLocation != null && isLocationServicesAvailable) {
                val bestSource = determineBestSource(primLocation, radLocation, radarSettings)
                if (currentSource != bestSource) {
                    switchToSource(bestSource)
                } else {
                    reportLocationFromCurrentSource()
                }
                return
            }

            if (currentSource != LocationSourceType.RADAR) {
                switchToSource(LocationSourceType.RADAR)
            } else {
                reportLocationFromCurrentSource()
            }

            return
        }

        // Switches back to PRIMARY only if it has a fix. If it has none, the current source is
        // kept and its last fix, possibly from RADAR, is reported again.
        if (currentSource != LocationSourceType.PRIMARY && primLocation != null) {
            switchToSource(LocationSourceType.PRIMARY)
        } else {
            reportLocationFromCurrentSource()
        }
    }

    private fun determineBestSource(
        primaryLocation: Location,
        radarLocation: Location,
        radarSettings: RadarApiSettings.ON,
    ): LocationSourceType {
        Logger.v("Compairing location and accuracy from RADAR and Primary")
        Logger.v("Primary location: Location(lat: ${primaryLocation.latitude}, lon: ${primaryLocation.longitude}, accuracy: ${primaryLocation.accuracy})")
        Logger.v("RADAR location: Location(lat: ${radarLocation.latitude}, lon: ${radarLocation.longitude}, accuracy: ${radarLocation.accuracy})")

        // Location.accuracy is a radius in metres, so smaller is better. With a threshold of 20, a
        // primary accuracy of 15 picks PRIMARY outright. With primary 50 and RADAR 30, RADAR is
        // picked. A tie such as 30 and 30 goes to PRIMARY.
        if (primaryLocation.accuracy <= radarSettings.minimalAcceptableGpsAccuracyM) {
            return LocationSourceType.PRIMARY
        }

        if (primaryLocation.accuracy <= radarLocation.accuracy) {
            return LocationSourceType.PRIMARY
        }

        return LocationSourceType.RADAR
    }

    private fun switchToSource(locationSource: LocationSourceType) {
        val prevSource = currentSource
        currentSource = locationSource

        val radarSettings = radarApiSettings as? RadarApiSettings.ON

        // The RADAR polling time follows the selection: activePollTimeoutMs while RADAR is
        // current, idlePollTimeoutMs otherwise.
        if (radarSettings != null &&
            radarService != null
        ) {
            if (currentSource == LocationSourceType.RADAR) {
                radarService!!.setPollingTime(radarSettings.activePollTimeoutMs)
            } else {
                radarService!!.setPollingTime(radarSettings.idlePollTimeoutMs)
            }
        }

        Logger.i("Switching geolocation from ${prevSource.name} to ${currentSource.name}")

        reportLocationFromCurrentSource()
    }


    /**
     * Every providers-changed broadcast leads to onLocationServicesChanged, which ignores it
     * unless overall availability flipped.
     */
    private val providersStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            onLocationServicesChanged()
        }
    }
}
