/*
 * Lists the kinds of device entries and the lowercase JSON string each maps to through its @Json
 * name, for example combolist to COMBO_LIST.
 */
package com.beldevia.data.model.network.smart

import com.squareup.moshi.Json

enum class SmartDevicesTypeNt {
  @Json(name = "text")
  TEXT,
  @Json(name = "time")
  TIME,
  @Json(name = "datetime")
  DATE_TIME,
  @Json(name = "date")
  DATE,
  @Json(name = "color")
  COLOR,
  @Json(name = "button")
  BUTTON,
  @Json(name = "switch")
  SWITCH,
  @Json(name = "counter")
  COUNTER,
  @Json(name = "list")
  LIST,
  @Json(name = "combolist")
  COMBO_LIST,
  @Json(name = "frame")
  FRAME,
  @Json(name = "range")
  RANGE,
  @Json(name = "jalousie_main")
  JALOUSIE_MAIN,
  @Json(name = "action_time")
  ACTION_TIME,
  @Json(name = "action_sun")
  ACTION_SUN,
  @Json(name = "uniremote")
  UNI_REMOTE,
  @Json(name = "events")
  EVENTS,
  @Json(name = "table")
  TABLE,
  @Json(name = "graph")
  GRAPH,
  UNKNOWN
}
