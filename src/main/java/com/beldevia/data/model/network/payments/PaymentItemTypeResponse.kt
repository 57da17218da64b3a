/*
 * Maps payment item types to the lowercase snake_case strings that stand for them in JSON.
 */
package com.beldevia.data.model.network.payments

import com.squareup.moshi.Json

enum class PaymentItemTypeResponse {
  @Json(name = "housing_service")
  HOUSING_SERVICE,

  @Json(name = "payable_service")
  PAYABLE_SERVICE,

  @Json(name = "building_renovation")
  BUILDING_RENOVATION
}
