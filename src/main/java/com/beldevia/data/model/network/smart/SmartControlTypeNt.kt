/*
 * Lists the kinds of smart control, each bound by @Json to the lowercase string used in JSON, so
 * Moshi's enum adapter maps, for example, "combolist" to COMBO_LIST in both directions.
 */
package com.beldevia.data.model.network.smart

import com.squareup.moshi.Json

enum class SmartControlTypeNt {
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

    /**
     * The JSON name is toggle while the constant is SWITCH, so the name in code and the name in
     * the payload differ here.
     */
    @Json(name = "toggle")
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
    TABLE
}
