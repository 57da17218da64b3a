/*
 * Names where feedback came from; Moshi maps the values to "store" and "two_gis".
 */
package com.beldevia.data.model.network.feedback

import com.squareup.moshi.Json

public enum class FeedbackSourceTypeNt {
  @Json(name = "store")
  STORE,
  @Json(name = "two_gis")
  TWO_GIS,
}
