/*
 * Lists the kinds of service form elements. Moshi maps each one to the lower-case wire name in its
 * @Json annotation, so TEXT_INPUT reads and writes as "textinput" and TITLE_LVL_1 as "title_1".
 */
package com.beldevia.data.model.network.service

import com.squareup.moshi.Json

enum class ServiceElementType {
    @Json(name = "checkbox")
    CHECKBOX,

    @Json(name = "text")
    TEXT,

    @Json(name = "textinput")
    TEXT_INPUT,

    @Json(name = "radiobutton_with_image")
    RADIO_WITH_IMAGE,

    @Json(name = "dropdown")
    DROPDOWN,

    @Json(name = "radiobutton")
    RADIOBUTTON,

    @Json(name = "checkbox_tag")
    CHECKBOX_TAG,

    @Json(name = "upload_images")
    UPLOAD_IMAGES,

    @Json(name = "upload_files")
    UPLOAD_FILES,

    @Json(name = "files")
    FILES,

    @Json(name = "title_1")
    TITLE_LVL_1,

    @Json(name = "title_2")
    TITLE_LVL_2,

    @Json(name = "catalog")
    CATALOG,

    @Json(name = "time")
    TIME,

    @Json(name = "date")
    DATE,

    @Json(name = "datetime")
    DATE_TIME,

    @Json(name = "calendar_event")
    CALENDAR_EVENT,

    UNKNOWN
}
