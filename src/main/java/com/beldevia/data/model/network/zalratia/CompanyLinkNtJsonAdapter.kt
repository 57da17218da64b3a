package com.beldevia.data.model.network.zalratia

import com.beldevia.data.model.network.common.CompanyTypeNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CompanyLinkNtJsonAdapter(moshi: Moshi) : JsonAdapter<CompanyLinkNt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "company_type")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val companyTypeNtAdapter: JsonAdapter<CompanyTypeNt> =
        moshi.adapter(CompanyTypeNt::class.java, emptySet(), "companyType")

    override fun toString(): String = "GeneratedJsonAdapter(CompanyLinkNt)"

    override fun fromJson(reader: JsonReader): CompanyLinkNt {
        var id: String? = null
        var name: String? = null
        var companyType: CompanyTypeNt? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> companyType = companyTypeNtAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("companyType", "company_type", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CompanyLinkNt(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            companyType = companyType ?: throw Util.missingProperty("companyType", "company_type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CompanyLinkNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("company_type")
        companyTypeNtAdapter.toJson(writer, value_.companyType)
        writer.endObject()
    }
}
