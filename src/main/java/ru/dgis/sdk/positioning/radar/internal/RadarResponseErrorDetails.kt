/*
 * Serializable holder for one description string, read through kotlinx.serialization.
 */
package ru.dgis.sdk.positioning.radar.internal

import kotlinx.serialization.Serializable

/**
 * Decoding fails when description is absent, as it has no default.
 */
@Serializable
internal data class RadarResponseErrorDetails(val description: String)
