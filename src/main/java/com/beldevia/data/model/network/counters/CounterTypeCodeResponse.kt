/*
 * Counter kinds as the network names them: the strings hot, cold, electricity and heat map to
 * these constants.
 */
package com.beldevia.data.model.network.counters

import com.squareup.moshi.Json

enum class CounterTypeCodeResponse {
	@Json(name = "hot")
	WATER_HOT,
	@Json(name = "cold")
	WATER_COLD,
	@Json(name = "electricity")
	ELECTRICITY,
	@Json(name = "heat")
	HEAT
}
