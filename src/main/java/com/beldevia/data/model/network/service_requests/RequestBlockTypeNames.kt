/*
 * Holds the type-name strings for request blocks as compile-time constants, which are inlined
 * wherever they are used. Note that UPLOAD_IMAGE holds the plural "upload_images".
 */
package com.beldevia.data.model.network.service_requests

object RequestBlockTypeNames {
    const val UPLOAD_IMAGE = "upload_images"
    const val TEXT_INPUT = "textinput"
    const val DROPDOWN = "dropdown"
    const val UPLOAD_FILES = "upload_files"
    const val CATALOG = "catalog"
    const val CHECKBOX = "checkbox"
    const val CHECKBOX_TAG = "checkbox_tag"
    const val RADIO_BUTTON = "radiobutton"
    const val RADIO_WITH_IMAGE = "radiobutton_with_image"
    const val CALENDAR_EVENT = "calendar_event"
    const val TIME = "time"
    const val DATE = "date"
    const val DATE_TIME = "datetime"
}
