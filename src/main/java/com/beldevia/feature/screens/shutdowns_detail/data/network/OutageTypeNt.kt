package com.beldevia.feature.screens.shutdowns_detail.data.network

/**
 * The outage type of the details screen is the one the startup list reads.
 */
typealias OutageTypeNt = com.beldevia.feature.screens.shutdowns_startup.data.network.OutageTypeNt
