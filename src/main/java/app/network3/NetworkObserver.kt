/*
 * Tracks which networks with internet capability are connected and publishes Available or
 * Unavailable into a state flow. start gets the ConnectivityManager, creates a coroutine scope
 * with its own job, registers the callback and publishes once. Callbacks add or remove networks
 * from a shared set, locked on itself, and then publish on the Default dispatcher. stop clears the
 * set, unregisters the callback and cancels the job, so it needs start to have run first.
 */
package app.network3

import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.network3.NetworkStatus.Available
import app.network3.NetworkStatus.Unavailable
import java.util.concurrent.atomic.AtomicBoolean

class NetworkObserver(private val context: Context) {
    /**
     * Written from callback threads and read from coroutines, so every access locks on this set.
     */
    private val connectedNetworks = HashSet<Network>()

    /**
     * Holds Available until the first publish after start.
     */
    private val statusFlow = MutableStateFlow<NetworkStatus>(Available)
    private val isAvailable = AtomicBoolean(false)

    private var connectivityManager: ConnectivityManager? = null
    private var connectivityCallback: NetworkCallback? = null

    private lateinit var coroutineScope: CoroutineScope
    private lateinit var job: Job

    val status: MutableStateFlow<NetworkStatus> = statusFlow

    /**
     * Reads the set under its lock, so the status matches the set at that moment; with two
     * networks and one lost, it stays Available.
     */
    private fun publishStatus() {
        coroutineScope.launch {
            synchronized(connectedNetworks) {
                val newStatus = when {
                    connectedNetworks.isNotEmpty() -> {
                        isAvailable.set(true)
                        Available
                    }

                    else -> {
                        isAvailable.set(false)
                        Unavailable
                    }
                }

                statusFlow.value = newStatus
            }
        }
    }

    private fun createNetworkCallback(): NetworkCallback {
        return object : NetworkCallback() {
            override fun onAvailable(network: Network) {
                // Null capabilities count as no internet: the network is not added, but the status
                // is still republished.
                val hasInternetCapability = connectivityManager
                    ?.getNetworkCapabilities(network)
                    ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false

                if (hasInternetCapability) {
                    synchronized(connectedNetworks) { connectedNetworks.add(network) }
                }

                publishStatus()
            }

            override fun onLost(network: Network) {
                // Removing a network that was never added, such as one skipped above, leaves the
                // set unchanged.
                synchronized(connectedNetworks) { connectedNetworks.remove(network) }

                publishStatus()
            }
        }
    }

    /**
     * инициализация [ConnectivityManager] из [context]
     */
    private fun initConnectivityManager() {
        connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * инициализация [coroutineScope] и [job]
     */
    private fun initCoroutineScope() {
        job = Job()
        // This job is the parent of every publish coroutine, so cancelling it in stop cancels any
        // that are pending.
        coroutineScope = CoroutineScope(Dispatchers.Default + job)
    }

    /**
     * регистрация [connectivityCallback]
     */
    private fun registerCallback() {
        connectivityCallback = createNetworkCallback()
        // A match needs internet capability and either Wi-Fi or cellular transport.
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()

        connectivityCallback
            ?.let { connectivityManager
                ?.registerNetworkCallback(networkRequest, it)
            }
    }

    private fun setup() {
        initCoroutineScope()
        registerCallback()
    }

    private fun unregisterAndCancel() {
        synchronized(connectedNetworks) {
            connectedNetworks
                .clear()
        }

        connectivityCallback
            ?.let { connectivityManager?.unregisterNetworkCallback(it) }

        // Cancels pending publishes; statusFlow keeps its last value.
        job.cancel()
    }

    /**
     * The manager must exist before registration and callbacks use it, and the scope before any
     * callback publishes. The first publish gives Unavailable unless a callback has already added
     * a network.
     */
    fun start() {
        initConnectivityManager()
        setup()

        publishStatus()
    }

    fun stop() {
        unregisterAndCancel()
    }
}
