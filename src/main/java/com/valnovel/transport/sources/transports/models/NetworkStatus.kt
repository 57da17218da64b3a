/*
 * Names the three kinds of network change: available, lost and capabilities changed.
 */
package com.valnovel.transport.sources.transports.models

enum class NetworkStatus {
    Available, Lost, CapabilitiesChanged
}
