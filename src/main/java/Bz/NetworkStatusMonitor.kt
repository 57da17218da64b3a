/*
 * Tracks whether any Wi-Fi or cellular network with internet capability is connected and publishes
 * Available or Unavailable through a state flow. start() gets the ConnectivityManager, creates an
 * IO coroutine scope, registers a callback and posts an initial update. stop() clears the tracked
 * set, unregisters the callback and cancels the scope. The callback adds or removes networks in a
 * set guarded by locking on the set itself, and each change launches a coroutine that recomputes
 * the status from the set size. start must run before stop, since stop uses the lateinit job.
 */
package Bz

import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import java.util.HashSet
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class NetworkStatusMonitor(private val context: Context) {

    private var connectivityManager: ConnectivityManager? = null

    private var networkCallback: NetworkCallback? = null

    /**
     * Networks currently counted as connected. Every access locks on this set because callback
     * threads and IO coroutines both touch it.
     */
    private val activeNetworks = HashSet<Network>()

    private lateinit var job: Job

    private lateinit var coroutineScope: CoroutineScope

    /**
     * Starts as Available, so collectors see Available until the first computed update replaces
     * it.
     */
    private val mutableStatus: MutableStateFlow<NetworkStatus> = MutableStateFlow(NetworkStatus.Available)
    val status: MutableStateFlow<NetworkStatus> = mutableStatus

    private val available = AtomicBoolean(false)

    /**
     * A non-empty set gives Available and an empty set gives Unavailable. Example: with two
     * networks up, losing one leaves size 1, so the status stays Available.
     */
    private fun updateStatus() {
        coroutineScope.launch {
            synchronized(activeNetworks) {
                val stat = if(activeNetworks.size > 0) {
                    available.set(true)
                     NetworkStatus.Available
                }
                else {
                    available.set(false)
                    NetworkStatus.Unavailable
                }
                mutableStatus.value = stat
            }
        }
    }

    /**
     * onAvailable adds a network only if its capabilities report internet, but it updates status
     * in every case.
     */
    private fun createNetworkCallback() = object: NetworkCallback() {
        override fun onAvailable(network: Network) {
            val networkCapabilities = connectivityManager?.getNetworkCapabilities(network)
            if(networkCapabilities != null &&
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
                synchronized(activeNetworks) { activeNetworks.add(network) }
            updateStatus()
        }

        // Removing a network that was never added leaves the set unchanged.
        override fun onLost(network: Network) {
            synchronized(activeNetworks) { activeNetworks.remove(network) }
            updateStatus()
        }
    }

    private fun initConnectivityManager() {
        connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    private fun initCoroutineScope() {
        // SupervisorJob keeps one failed update from cancelling the others. Cancelling it in
        // release stops any pending updates.
        job = SupervisorJob()
        coroutineScope = CoroutineScope(Dispatchers.IO + job)
    }

    private fun registerCallback() {
        networkCallback = createNetworkCallback()

        // Transport types in one request are alternatives, so a Wi-Fi or a cellular network with
        // internet capability matches.
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()

        networkCallback?.let {
            connectivityManager?.registerNetworkCallback(networkRequest, it)
        }
    }

    private fun initialize() {
        initCoroutineScope()
        registerCallback()
    }

    /**
     * The published status keeps its last value after release.
     */
    private fun release() {
        synchronized(activeNetworks) { activeNetworks.clear() }
        networkCallback?.let {
            connectivityManager?.unregisterNetworkCallback(it)
        }
        job.cancel()
    }

    fun start() {
        initConnectivityManager()
        initialize()
        // The initial update reflects whatever the set holds then, giving Unavailable if no
        // network has been added yet.
        updateStatus()
    }

    fun stop() {
        release()
    }
}
