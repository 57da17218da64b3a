/*
 * Lists the kinds of service-request block, with each constant bound by @Json to the string Moshi
 * reads and writes. Renaming a constant leaves the JSON unchanged, but editing a name string
 * changes what is accepted.
 */
package com.beldevia.data.model.network.service_requests

import com.squareup.moshi.Json

enum class ServiceRequestBlockType {
    @Json(name = "checkbox")
    CHECKBOX,
    @Json(name = "textinput")
    TEXT_INPUT,
    @Json(name = "radiobutton_with_image")
    RADIO_WITH_IMAGE,
    @Json(name = "dropdown")
    DROPDOWN,
    @Json(name = "radiobutton")
    RADIO_BUTTON,
    @Json(name = "checkbox_tag")
    CHECKBOX_TAG,
    @Json(name = "time")
    TIME,
    @Json(name = "date")
    DATE,
    @Json(name = "datetime")
    DATE_TIME,
    @Json(name = "upload_images")
    UPLOAD_IMAGE,
    @Json(name = "upload_files")
    UPLOAD_FILES,
    @Json(name = "catalog")
    CATALOG,
    @Json(name = "calendar_event")
    CALENDAR_EVENT,
}
