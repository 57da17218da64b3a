/*
 * Picks one IPv4 address of the device as text, for a collector that needs no permissions. collect
 * asks the connectivity manager for the active network and reads that network's link addresses. A
 * second private path scans every network interface instead and applies the same filter.
 */
package ru.dgis.sdk.positioning.radar.internal

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import java.net.Inet6Address
import java.net.NetworkInterface
import java.util.Collections
import java.util.Enumeration

internal class IpAddressDataCollector(context: Context) : DataCollector<String> {

    private val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun hasPermissions(): Boolean = true

    override fun requiredPermissions(): List<String> = emptyList()

    @Suppress("TooGenericExceptionCaught")
    override fun collect(): String? {
        return getIpAddress(connectivityManager.activeNetwork)
    }

    private fun getIpAddress(network: Network?): String? {
        network ?: return null

        val linkProperties = connectivityManager.getLinkProperties(network)
        // If the network has no link properties, the result is also null.
        val linkAddresses = linkProperties?.linkAddresses ?: return null

        val localIpAddresses = linkAddresses.mapNotNull { it.address }

        return localIpAddresses
            .filter { address ->
                !address.isLoopbackAddress && !address.isLinkLocalAddress && address !is Inet6Address
            }.firstOrNull()?.hostAddress
    }

    @Suppress("TooGenericExceptionCaught", "SwallowedException")
    private fun getLegacyIpAddress(): String? {
        try {
            val interfaces: Enumeration<NetworkInterface> = NetworkInterface.getNetworkInterfaces() ?: run {
                return null
            }

            val localIpAddresses = Collections.list(interfaces)
                .flatMap { ni ->
                    ni.inetAddresses.toList()
                }

            return localIpAddresses
                .filter { address ->
                    !address.isLoopbackAddress && !address.isLinkLocalAddress && address !is Inet6Address
                }.firstOrNull()?.hostAddress
        } catch (e: Exception) {
            // Any exception while enumerating interfaces gives null.
            return null
        }
    }
}
