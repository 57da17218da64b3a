package com.beldevia.feature.screens.shutdowns_list.data.network

import com.beldevia.data.model.converters.LongDate
import com.beldevia.feature.screens.shutdowns_detail.data.network.CompanyNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class OutageNtJsonAdapter(moshi: Moshi) : JsonAdapter<OutageNt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "outage_type", "company", "is_extended", "plan_deactivation_date", "plan_activation_date")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableOutageTypeNtAdapter: JsonAdapter<OutageTypeNt?> =
        moshi.adapter(OutageTypeNt::class.java, emptySet(), "type")

    private val nullableCompanyNtAdapter: JsonAdapter<CompanyNt?> =
        moshi.adapter(CompanyNt::class.java, emptySet(), "company")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isExtended")

    private val nullableDateAtLongDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, setOf(LongDate()), "deactivationDate")

    override fun toString(): String = "GeneratedJsonAdapter(OutageNt)"

    override fun fromJson(reader: JsonReader): OutageNt {
        var id: String? = null
        var title: String? = null
        var type: OutageTypeNt? = null
        var company: CompanyNt? = null
        var isExtended: Boolean? = null
        var deactivationDate: Date? = null
        var activationDate: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> type = nullableOutageTypeNtAdapter.fromJson(reader)
                3 -> company = nullableCompanyNtAdapter.fromJson(reader)
                4 -> isExtended = nullableBooleanAdapter.fromJson(reader)
                5 -> deactivationDate = nullableDateAtLongDateAdapter.fromJson(reader)
                6 -> activationDate = nullableDateAtLongDateAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OutageNt(
            id = id,
            title = title,
            type = type,
            company = company,
            isExtended = isExtended,
            deactivationDate = deactivationDate,
            activationDate = activationDate
        )
    }

    override fun toJson(writer: JsonWriter, value_: OutageNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("outage_type")
        nullableOutageTypeNtAdapter.toJson(writer, value_.type)
        writer.name("company")
        nullableCompanyNtAdapter.toJson(writer, value_.company)
        writer.name("is_extended")
        nullableBooleanAdapter.toJson(writer, value_.isExtended)
        writer.name("plan_deactivation_date")
        nullableDateAtLongDateAdapter.toJson(writer, value_.deactivationDate)
        writer.name("plan_activation_date")
        nullableDateAtLongDateAdapter.toJson(writer, value_.activationDate)
        writer.endObject()
    }
}
