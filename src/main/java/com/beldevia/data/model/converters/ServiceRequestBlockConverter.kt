/*
 * Builds the Moshi factory that picks which ServiceRequestBlockNt subtype a JSON object decodes
 * into from its `element_type` string, and writes that same label when encoding.
 */
package com.beldevia.data.model.converters

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.beldevia.data.model.network.service_requests.ServiceRequestBlockNt

object ServiceRequestBlockConverter {
    fun getConverter(): PolymorphicJsonAdapterFactory<ServiceRequestBlockNt> {
        // Labels must match the JSON exactly, e.g. "radiobutton" gives RadioButton but
        // "radiobutton_with_image" gives RadioButtonImage. No default subtype is set, so an
        // `element_type` missing from this list makes decoding fail.
        return PolymorphicJsonAdapterFactory
            .of(ServiceRequestBlockNt::class.java, "element_type")
            .withSubtype(ServiceRequestBlockNt.CheckBox::class.java, "checkbox")
            .withSubtype(ServiceRequestBlockNt.TextInput::class.java, "textinput")
            .withSubtype(ServiceRequestBlockNt.RadioButtonImage::class.java, "radiobutton_with_image")
            .withSubtype(ServiceRequestBlockNt.DropDown::class.java, "dropdown")
            .withSubtype(ServiceRequestBlockNt.RadioButton::class.java, "radiobutton")
            .withSubtype(ServiceRequestBlockNt.CheckBoxTag::class.java, "checkbox_tag")
            .withSubtype(ServiceRequestBlockNt.Time::class.java, "time")
            .withSubtype(ServiceRequestBlockNt.Date::class.java, "date")
            .withSubtype(ServiceRequestBlockNt.DateTime::class.java, "datetime")
            .withSubtype(ServiceRequestBlockNt.UploadImages::class.java, "upload_images")
            .withSubtype(ServiceRequestBlockNt.UploadFiles::class.java, "upload_files")
            .withSubtype(ServiceRequestBlockNt.Catalog::class.java, "catalog")
            .withSubtype(ServiceRequestBlockNt.CalendarEvent::class.java, "calendar_event")
    }
}
