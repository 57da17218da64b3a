package ru.dgis.sdk.positioning.radar.internal

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.net.wifi.rtt.RangingRequest
import android.net.wifi.rtt.RangingResult
import android.net.wifi.rtt.RangingResultCallback
import android.net.wifi.rtt.WifiRttManager
import android.os.Build
import android.os.SystemClock
import androidx.core.content.ContextCompat
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.dgis.sdk.Logger

/**
 * WiFi data collection functionality.
 * Handles WiFi access point discovery and RTT measurements.
 *
 * This class implements a non-freshly collecting approach that continuously collects WiFi data
 * and returns the latest available information when collect() is called. Individual access point
 * ages are calculated and included in the WifiAccessPoint objects for downstream processing.
 */
internal class WifiDataCollector(
    private val context: Context,
    private val wifiManager: WifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default + Job()),
) : DataCollector<List<WifiAccessPoint>> {

    /**
     * WIFI_RTT_RANGING_SERVICE exists only from API 28. The manager is resolved lazily and stays
     * null on older releases or when the service is absent.
     */
    private val rttManager: WifiRttManager? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            context.getSystemService(Context.WIFI_RTT_RANGING_SERVICE) as? WifiRttManager
        } else {
            null
        }
    }

    private val isRttSupported: Boolean by lazy {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && rttManager != null
    }

    /**
     * The flow starts empty, so collect() returns null until the first non-empty scan is
     * processed.
     */
    private val _wifiData = MutableStateFlow<List<WifiAccessPoint>>(emptyList())
    private val wifiData = _wifiData.asStateFlow()

    // Note: The wifiData StateFlow approach ensures we always have the latest WiFi scan results

    // RTT measurement management
    private val rttMeasurements = mutableMapOf<String, RttMeasurement>()
    private val accessPointFirstSeen = mutableMapOf<String, Long>()
    private val accessPointLastSeen = mutableMapOf<String, Long>()

    // Jobs for continuous operations
    private var rttMeasurementJob: Job? = null
    private var wifiScanJob: Job? = null

    private val isCollectorActive = AtomicBoolean(false)

    /**
     * The timestamp defaults to the moment of creation, on the same elapsedRealtime clock the scan
     * path uses to compute age.
     */
    private data class RttMeasurement(val distanceMm: Int, val timestampMs: Long = SystemClock.elapsedRealtime())

    // WiFi scan results listener
    private val wifiScanReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // This runs for every scan-results broadcast, including scans this collector did not
            // request, and rebuilds the list from the latest system results.
            scanWifiAccessPoints()
        }
    }

    // Throttling detection state
    private var isThrottlingDetected = false
    private val scanRequestTimes = mutableListOf<Long>() // Track all scan requests (success and failure)
    private val scanSuccessTimes = mutableListOf<Long>() // Track successful scans only

    /**
     * Collects the latest available WiFi access points.
     * Returns the most recent WiFi scan data along with individual access point ages.
     * Returns null if no WiFi access points are currently available.
     *
     * @return List of [WifiAccessPoint] objects with individual ages, or null if no data available
     */
    override fun collect(): List<WifiAccessPoint>? {
        // Starting here means the first collect() normally returns null, because nothing has been
        // scanned yet. start() ignores repeat calls, so calling it from several places is
        // harmless.
        if (!isCollectorActive.get() && hasPermissions()) {
            // If this data is requested when the collector is not active - we need to start it
            start()
        }

        val currentTime = SystemClock.elapsedRealtime()

        // This is the same lock scanWifiAccessPoints holds while it rewrites the list and the
        // seen-time maps. The maps are therefore never read while half updated.
        return synchronized(_wifiData) {
            val currentData = wifiData.value

            // Because synchronized is inline, this return exits collect() directly, so an empty
            // list is reported as null rather than as an empty list.
            if (currentData.isEmpty()) {
                // No access points available yet
                return null
            } else {
                // Update ages for all access points before returning
                currentData.map { ap ->
                    val firstSeenTime = accessPointFirstSeen[ap.macAddress] ?: currentTime
                    val lastSeenTime = accessPointLastSeen[ap.macAddress] ?: currentTime

                    val lastSeenAgeMs = (currentTime - lastSeenTime).toPositiveIntOrNull()
                    val firstSeenAgeMs = (currentTime - firstSeenTime).toPositiveIntOrNull()

                    // Clean up entries whose age can no longer be represented
                    if (firstSeenAgeMs == null) {
                        // Dropping the first-seen entry lets the next scan that contains this
                        // access point record it again as a new first sighting.
                        accessPointFirstSeen.remove(ap.macAddress)
                    }
                    if (lastSeenAgeMs == null) {
                        accessPointLastSeen.remove(ap.macAddress)
                    }

                    // Ages are set only on the copies returned here. The stored list keeps the 0
                    // placeholders written by the scan.
                    ap.copy(lastSeenAgeMs = lastSeenAgeMs, firstSeenAgeMs = firstSeenAgeMs)
                }
            }
        }
    }

    /**
     * Detects if WiFi scan throttling is occurring based on recent scan success rate.
     * Updates isThrottlingDetected flag based on success rate over last 2 minutes.
     */
    private fun detectThrottling() {
        val currentTime = SystemClock.elapsedRealtime()

        // Remove old entries (older than 2 minutes)
        scanRequestTimes.removeAll { currentTime - it > 120_000L }
        // 120_000 ms is a two-minute sliding window measured on the elapsedRealtime clock.
        scanSuccessTimes.removeAll { currentTime - it > 120_000L }

        // Example: 4 requests with 3 successes give 0.75, which is not throttled. 2 successes give
        // 0.5, which is throttled. Fewer than 4 requests leave the previous flag unchanged.
        if (scanRequestTimes.size >= 4) { // Need at least 4 samples
            val successRate = scanSuccessTimes.size.toFloat() / scanRequestTimes.size.toFloat()
            isThrottlingDetected = successRate < 0.75f && scanRequestTimes.size > scanSuccessTimes.size

            Logger.v(
                "WiFi scan success rate: $successRate (${scanSuccessTimes.size}/${scanRequestTimes.size}), " +
                    "throttling detected: $isThrottlingDetected",
            )
        }
    }

    /**
     * Determines the WiFi standard of a scan result.
     * Uses available APIs and frequency-based detection for optimal compatibility.
     */
    private fun getWifiStandard(scan: android.net.wifi.ScanResult): String {
        // Android 11+ (API 30+) has direct wifiStandard property
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return when (scan.wifiStandard) {
                android.net.wifi.ScanResult.WIFI_STANDARD_LEGACY -> "IEEE 802.11a/b/g"
                android.net.wifi.ScanResult.WIFI_STANDARD_11N -> "IEEE 802.11n"
                android.net.wifi.ScanResult.WIFI_STANDARD_11AC -> "IEEE 802.11ac"
                android.net.wifi.ScanResult.WIFI_STANDARD_11AX -> "IEEE 802.11ax"
                android.net.wifi.ScanResult.WIFI_STANDARD_11AD -> "IEEE 802.11ad"
                else -> "IEEE 802.11" // Unknown standard
            }
        }

        // Fallback for older Android versions - use frequency-based detection
        val frequency = scan.frequency

        // Branches are checked from highest to lowest frequency, so 6000 MHz and above never
        // reaches the 5 GHz checks.
        return when {
            // 6 GHz band is a clear indicator of 802.11ax
            frequency >= 6000 -> "IEEE 802.11ax"

            // 5 GHz band - check for 802.11ac/ax capabilities
            frequency >= 5000 -> {
                // Check capabilities string for HE (High Efficiency) support
                if (scan.capabilities?.contains("[ax]") == true) {
                    "IEEE 802.11ax"
                } else if (scan.capabilities?.contains("[ac]") == true) {
                    "IEEE 802.11ac"
                } else if (scan.capabilities?.contains("[n]") == true) {
                    "IEEE 802.11n"
                } else {
                    "IEEE 802.11a"
                }
            }

            // 2.4 GHz band - check for 802.11ax/n capabilities
            frequency in 2400..2500 -> {
                if (scan.capabilities?.contains("[ax]") == true) {
                    "IEEE 802.11ax"
                } else if (scan.capabilities?.contains("[n]") == true) {
                    "IEEE 802.11n"
                } else {
                    "IEEE 802.11b/g"
                }
            }

            else -> "IEEE 802.11" // Unknown frequency band
        }
    }

    /**
     * Checks if the required permissions for RTT measurements are granted.
     * For Android 13+ (API 33+), requires NEARBY_WIFI_DEVICES permission.
     * For Android 12 and below, requires ACCESS_FINE_LOCATION permission.
     */
    private fun hasRttPermissions(): Boolean {
        // From API 33 ranging is gated by NEARBY_WIFI_DEVICES instead of fine location.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.NEARBY_WIFI_DEVICES,
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Lint is silenced because hasRttPermissions() is checked at the top of this method.
     */
    @SuppressLint("MissingPermission")
    private suspend fun performRttMeasurements(accessPoints: List<WifiAccessPoint>) {
        // Early validation checks
        if (!hasRttPermissions()) {
            return
        }

        val currentRttManager = rttManager ?: return
        // Ranging needs ScanResult objects with the 802.11mc flag. The latest system scan is
        // therefore filtered down to access points that are still in the current list.
        val scanResults = wifiManager.scanResults ?: return

        // Filter for 802.11mc compatible APs
        val mcCompatibleAps = scanResults.filter { scan ->
            scan.is80211mcResponder && accessPoints.any { it.macAddress == scan.BSSID }
        }
        if (mcCompatibleAps.isEmpty()) {
            return
        }

        val request = RangingRequest.Builder()
            .addAccessPoints(mcCompatibleAps.take(RangingRequest.getMaxPeers()))
            .build()

        try {
            val rangingResults: List<RangingResult> = suspendCancellableCoroutine { continuation ->
                currentRttManager.startRanging(request, context.mainExecutor, object : RangingResultCallback() {
                    override fun onRangingFailure(code: Int) {
                        // The isActive check keeps a late callback from resuming a cancelled
                        // coroutine.
                        if (continuation.isActive) {
                            // A ranging failure resumes with an empty list, so existing
                            // measurements stay as they are.
                            continuation.resume(emptyList()) { }
                        }
                    }

                    override fun onRangingResults(results: List<RangingResult>) {
                        if (continuation.isActive) {
                            continuation.resume(results) { }
                        }
                    }
                })

                continuation.invokeOnCancellation {
                    // Nothing to release on cancellation
                }
            }

            // Peers whose ranging did not succeed keep their previous measurement and its older
            // timestamp.
            val successfulResults = rangingResults.filter { it.status == RangingResult.STATUS_SUCCESS }
            synchronized(_wifiData) {
                successfulResults.forEach { rttResult ->
                    val macAddress = rttResult.macAddress.toString()
                    // The key is MacAddress.toString(). Lookups by ap.macAddress only match when
                    // this string equals the BSSID string stored from scans.
                    rttMeasurements[macAddress] = RttMeasurement(rttResult.distanceMm)
                }

                // Distances are applied right away instead of waiting for the next scan. This path
                // applies the same 10-second age cut used in scanWifiAccessPoints.
                val now = SystemClock.elapsedRealtime()
                _wifiData.value = _wifiData.value.map { ap ->
                    rttMeasurements[ap.macAddress]
                        ?.takeIf { now - it.timestampMs < 10_000 }
                        ?.let { measurement -> ap.copy(distanceMm = measurement.distanceMm) }
                        ?: ap
                }
            }
        } catch (e: SecurityException) {
            Logger.w("Security exception during RTT ranging", e)
        } catch (e: Exception) {
            // Cancellation is rethrown so that stop() can end the coroutine while it is suspended
            // in ranging.
            if (e is CancellationException) throw e
            Logger.w("Error during RTT ranging", e)
        }
    }

    @SuppressLint("MissingPermission")
    private fun scanWifiAccessPoints() {
        if (!hasPermissions()) return

        val scanResults = wifiManager.scanResults ?: return
        if (scanResults.isEmpty()) return

        val currentTime = SystemClock.elapsedRealtime()

        val macAddresses = scanResults.mapNotNull { scan ->
            scan.BSSID?.takeIf { it.isNotEmpty() && it != "02:00:00:00:00:00" }
        }.toSet()

        synchronized(_wifiData) {
            val currentData = _wifiData.value
            val updatedAccessPoints = currentData.associateBy { it.macAddress }.toMutableMap()

            scanResults.forEach { scan ->
                // Filter out access points with zero BSSID
                val macAddress = scan.BSSID?.takeIf { it.isNotEmpty() && it != "02:00:00:00:00:00" } ?: return@forEach

                // Track when we first saw this access point
                if (!accessPointFirstSeen.containsKey(macAddress)) {
                    accessPointFirstSeen[macAddress] = currentTime
                }

                // Always update last seen time for every scan where this AP appears
                accessPointLastSeen[macAddress] = currentTime

                // Get cached RTT distance if available
                val cachedRttDistance = rttMeasurements[macAddress]?.let { measurement ->
                    // Only use RTT data if it's not too old (within 10 seconds)
                    val rttAge = currentTime - measurement.timestampMs
                    // Example: a measurement taken at 1000 ms and read by a scan at 12000 ms is
                    // 11000 ms old, so its distance is dropped.
                    if (rttAge < 10_000) {
                        measurement.distanceMm
                    } else {
                        null // RTT data too old
                    }
                }

                val wifiAccessPoint = WifiAccessPoint(
                    macAddress = macAddress,
                    signalStrength = scan.level.toDouble(),
                    lastSeenAgeMs = 0, // Will be calculated when collect() is called
                    frequencyMHz = scan.frequency.toDouble() / 1000.0, // Convert MHz to GHz
                    standard = getWifiStandard(scan),
                    ssid = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // wifiSsid exists only from API 33; older releases use the deprecated SSID
                        // string.
                        scan.wifiSsid?.toString()
                    } else {
                        @Suppress("DEPRECATION")
                        scan.SSID
                    },
                    firstSeenAgeMs = 0, // Initialize to 0 like lastSeenAgeMs
                    distanceMm = cachedRttDistance, // Use RTT data if available
                )

                updatedAccessPoints[macAddress] = wifiAccessPoint
            }

            // Remove access points that are no longer in scan results and clean up timestamps
            val accessPointsToRemove = updatedAccessPoints.keys.filter { macAddress ->
                !macAddresses.contains(macAddress)
            }

            // An access point missing from a single scan is dropped and loses its first-seen time.
            // Its firstSeenAgeMs restarts if it reappears later.
            accessPointsToRemove.forEach { macAddress ->
                updatedAccessPoints.remove(macAddress)
                accessPointLastSeen.remove(macAddress)
                accessPointFirstSeen.remove(macAddress)
            }

            // Assigning a new list instance is what makes the StateFlow emit. Changing the map in
            // place would never reach collect().
            _wifiData.value = updatedAccessPoints.values.toList()
        }
    }

    private fun startRttMeasurementJob() {
        // Wi-Fi RTT is available only from API 28.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return

        rttMeasurementJob = coroutineScope.launch {
            while (isCollectorActive.get() && isActive) {
                try {
                    // Always try to perform RTT measurements if we have WiFi APs available
                    val currentApsDetected = wifiData.value
                    if (currentApsDetected.isNotEmpty()) {
                        performRttMeasurements(currentApsDetected)
                    }
                    delay(3.seconds)
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    Logger.w("Error during RTT measurement", e)
                    // After a failed round the next attempt comes after 2 s instead of the usual 3
                    // s.
                    delay(2.seconds)
                }
            }
        }
    }

    private fun startWifiScanJob() {
        wifiScanJob = coroutineScope.launch {
            while (isCollectorActive.get() && isActive) {
                try {
                    val scanRequestTime = SystemClock.elapsedRealtime()
                    // Every request is recorded before startScan(), so refused requests still
                    // count against the success rate.
                    scanRequestTimes.add(scanRequestTime)

                    val scanStarted = wifiManager.startScan()

                    if (scanStarted) {
                        scanSuccessTimes.add(scanRequestTime)
                        detectThrottling()
                    }

                    // Use different scan intervals based on throttling detection
                    val scanInterval = if (isThrottlingDetected) {
                        // Throttled mode waits 30 s between requests; the normal interval is 5 s.
                        30.seconds // Slower scanning when throttling detected
                    } else {
                        5.seconds // Normal scanning frequency
                    }

                    delay(scanInterval)
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    Logger.w("Error during WiFi scan", e)
                    // After an unexpected error the next scan request is retried after 1 s.
                    delay(1.seconds)
                }
            }
        }
    }

    /**
     * All three permissions must be granted. A single denial keeps both scanning and RTT stopped.
     */
    override fun hasPermissions() = requiredPermissions().all { permission ->
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    override fun requiredPermissions(): MutableList<String> {
        return mutableListOf(
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
        )
    }

    /**
     * Starts WiFi data collection. This will continuously collect WiFi access points
     * and make the latest data available when collect() is called.
     */
    fun start() {
        // getAndSet makes the check and the activation one atomic step, so concurrent collect()
        // calls start the jobs only once.
        if (isCollectorActive.getAndSet(true)) {
            // Already active, don't start again
            return
        }

        val intentFilter = IntentFilter()
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        // The receiver is registered before the permission check.
        context.registerReceiver(wifiScanReceiver, intentFilter)

        if (!hasPermissions()) {
            Logger.w("Cannot start WiFi data collection: missing permissions")
            // In this case the receiver is unregistered and the flag cleared, so collect() can
            // call start() again once permissions are granted.
            context.unregisterReceiver(wifiScanReceiver)
            isCollectorActive.set(false)
            return
        }

        // Start WiFi scan job (needed to populate wifiData)
        startWifiScanJob()

        // Start RTT measurements only if RTT is supported
        if (isRttSupported) {
            startRttMeasurementJob()
        }
    }

    /**
     * Stops WiFi data collection and cleans up resources.
     */
    fun stop() {
        if (!isCollectorActive.getAndSet(false)) {
            // Already stopped, don't stop again
            return
        }

        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered, which is ignored here.
            context.unregisterReceiver(wifiScanReceiver)
        } catch (e: IllegalArgumentException) {
            // Receiver was already unregistered
        }

        // Cancelling the jobs interrupts their delays; the loops also stop on the cleared flag.
        wifiScanJob?.cancel()
        rttMeasurementJob?.cancel()
        wifiScanJob = null
        rttMeasurementJob = null
    }
}
