/*
 * Wraps a ServiceApplication under a single "data" key for JSON.
 */
package com.beldevia.data.model.network.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceApplicationRequest(val data: ServiceApplication)
