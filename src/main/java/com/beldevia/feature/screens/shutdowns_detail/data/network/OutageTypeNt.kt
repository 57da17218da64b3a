package com.beldevia.feature.screens.shutdowns_detail.data.network

/**
 * The outage type of the details screen is the one the outages list reads: its name and code as
 * strings (`app/outage/mapping/OutageMapper.kt` reads both).
 */
typealias OutageTypeNt = com.beldevia.feature.screens.shutdowns_list.data.network.OutageTypeNt
