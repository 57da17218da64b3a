/*
 * Holds just the poll id, read from PointCSI's nested "csi_poll" object.
 */
package com.beldevia.data.model.network.feedback

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PollCSI(val id: String)
