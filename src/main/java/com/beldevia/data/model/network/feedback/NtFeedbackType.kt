/*
 * Lists the feedback kinds. @Json sets the string Moshi reads and writes for each constant, and
 * value holds that same string for use in code.
 */
package com.beldevia.data.model.network.feedback

import com.squareup.moshi.Json

enum class NtFeedbackType(val value: String) {
  @Json(name = "ticket") TICKET("ticket"),
  @Json(name = "service") SERVICE("service"),
  @Json(name = "payment") PAYMENT("payment"),
  @Json(name = "meter") METER("meter"),
  @Json(name = "consultation") CONSULTATION("consultation"),
  @Json(name = "nps") NPS("nps"),
  @Json(name = "cancel_ticket") CANCEL_TICKET("cancel_ticket")
}
