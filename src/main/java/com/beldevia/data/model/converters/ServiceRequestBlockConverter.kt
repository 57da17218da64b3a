package com.beldevia.data.model.converters

import cA.b_2
import com.beldevia.data.model.network.service_requests.ServiceRequestBlockNt

object ServiceRequestBlockConverter {
    /**
     * Each ServiceRequestBlockNt subclass is paired with its "element_type" label. A new block
     * type needs its own line here.
     */
    fun getConverter(): b_2 {
        return b_2
            .a(ServiceRequestBlockNt::class.java, "element_type")
            .b(ServiceRequestBlockNt.CheckBox::class.java, "checkbox")
            .b(ServiceRequestBlockNt.TextInput::class.java, "textinput")
            .b(ServiceRequestBlockNt.RadioButtonImage::class.java, "radiobutton_with_image")
            .b(ServiceRequestBlockNt.DropDown::class.java, "dropdown")
            .b(ServiceRequestBlockNt.RadioButton::class.java, "radiobutton")
            .b(ServiceRequestBlockNt.CheckBoxTag::class.java, "checkbox_tag")
            .b(ServiceRequestBlockNt.Time::class.java, "time")
            .b(ServiceRequestBlockNt.Date::class.java, "date")
            .b(ServiceRequestBlockNt.DateTime::class.java, "datetime")
            .b(ServiceRequestBlockNt.UploadImages::class.java, "upload_images")
            .b(ServiceRequestBlockNt.UploadFiles::class.java, "upload_files")
            .b(ServiceRequestBlockNt.Catalog::class.java, "catalog")
            .b(ServiceRequestBlockNt.CalendarEvent::class.java, "calendar_event")
    }
}
