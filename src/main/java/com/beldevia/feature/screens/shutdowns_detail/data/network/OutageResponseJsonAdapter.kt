package com.beldevia.feature.screens.shutdowns_detail.data.network

import com.beldevia.data.model.converters.LongDate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class OutageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OutageResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "outage_type", "title", "plan_deactivation_date", "plan_activation_date", "is_extended", "short_text", "details_text", "phone_number", "company", "status", "show_provider")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableOutageTypeNtAdapter: JsonAdapter<OutageTypeNt?> =
        moshi.adapter(OutageTypeNt::class.java, emptySet(), "type")

    private val nullableDateAtLongDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, setOf(LongDate()), "deactivation")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isExtended")

    private val nullableCompanyNtAdapter: JsonAdapter<CompanyNt?> =
        moshi.adapter(CompanyNt::class.java, emptySet(), "company")

    private val nullableOutageStatusNtAdapter: JsonAdapter<OutageStatusNt?> =
        moshi.adapter(OutageStatusNt::class.java, emptySet(), "status")

    override fun toString(): String = "GeneratedJsonAdapter(OutageResponse)"

    override fun fromJson(reader: JsonReader): OutageResponse {
        var id: String? = null
        var type: OutageTypeNt? = null
        var title: String? = null
        var deactivation: Date? = null
        var activation: Date? = null
        var isExtended: Boolean? = null
        var message: String? = null
        var details: String? = null
        var phone: String? = null
        var company: CompanyNt? = null
        var status: OutageStatusNt? = null
        var hasContractorContact: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> type = nullableOutageTypeNtAdapter.fromJson(reader)
                2 -> title = nullableStringAdapter.fromJson(reader)
                3 -> deactivation = nullableDateAtLongDateAdapter.fromJson(reader)
                4 -> activation = nullableDateAtLongDateAdapter.fromJson(reader)
                5 -> isExtended = nullableBooleanAdapter.fromJson(reader)
                6 -> message = nullableStringAdapter.fromJson(reader)
                7 -> details = nullableStringAdapter.fromJson(reader)
                8 -> phone = nullableStringAdapter.fromJson(reader)
                9 -> company = nullableCompanyNtAdapter.fromJson(reader)
                10 -> status = nullableOutageStatusNtAdapter.fromJson(reader)
                11 -> hasContractorContact = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OutageResponse(
            id = id,
            type = type,
            title = title,
            deactivation = deactivation,
            activation = activation,
            isExtended = isExtended,
            message = message,
            details = details,
            phone = phone,
            company = company,
            status = status,
            hasContractorContact = hasContractorContact
        )
    }

    override fun toJson(writer: JsonWriter, value_: OutageResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("outage_type")
        nullableOutageTypeNtAdapter.toJson(writer, value_.type)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("plan_deactivation_date")
        nullableDateAtLongDateAdapter.toJson(writer, value_.deactivation)
        writer.name("plan_activation_date")
        nullableDateAtLongDateAdapter.toJson(writer, value_.activation)
        writer.name("is_extended")
        nullableBooleanAdapter.toJson(writer, value_.isExtended)
        writer.name("short_text")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("details_text")
        nullableStringAdapter.toJson(writer, value_.details)
        writer.name("phone_number")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("company")
        nullableCompanyNtAdapter.toJson(writer, value_.company)
        writer.name("status")
        nullableOutageStatusNtAdapter.toJson(writer, value_.status)
        writer.name("show_provider")
        nullableBooleanAdapter.toJson(writer, value_.hasContractorContact)
        writer.endObject()
    }
}
