/*
 * Moshi adapter that reads and writes LoyaltyPaymentAvailabilityNt as a JSON object keyed
 * is_active, company_type and text. fromJson gathers the fields into nullable locals while it
 * scans the keys, then builds the object once the object is closed. toJson writes the three keys
 * in a fixed order. The field adapters come from Moshi when this adapter is built.
 */
package com.beldevia.data.model.network.loyalty_program.main

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.common.CompanyTypeNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LoyaltyPaymentAvailabilityNtJsonAdapter(moshi: Moshi) :
    JsonAdapter<LoyaltyPaymentAvailabilityNt>() {
    override fun fromJson(reader: JsonReader): LoyaltyPaymentAvailabilityNt {
        reader.beginObject()

        // The locals start as null, so after the loop a null means the key never appeared. That
        // case is kept apart from a JSON null, which throws at once.
        var isActive: Boolean? = null
        var companyType: CompanyTypeNt? = null
        var text: String? = null

        while (reader.hasNext()) {
            // Indexes follow the order in options: 0 is is_active, 1 is company_type and 2 is
            // text. Any other key, such as an extra "id" field, gives -1.
            when (reader.selectName(options)) {
                0 -> isActive =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isActive", "is_active", reader
                    )
                1 -> companyType =
                    companyTypeNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "companyType", "company_type", reader
                    )
                2 -> text =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                -1 -> {
                    // Skipping both the name and the value leaves the reader positioned at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The fields are checked in argument order, so if both is_active and text are missing, the
        // error names is_active.
        return LoyaltyPaymentAvailabilityNt(
            isActive = isActive ?: throw Util.missingProperty(
                "isActive",
                "is_active",
                reader
            ),
            companyType = companyType ?: throw Util.missingProperty(
                "companyType",
                "company_type",
                reader
            ),
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LoyaltyPaymentAvailabilityNt?) {
        // A null value throws instead of writing a JSON null; wrap this adapter with nullSafe()
        // for nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("is_active")
        booleanAdapter.toJson(writer, value.isActive)
        writer.name("company_type")
        companyTypeNtAdapter.toJson(writer, value.companyType)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("LoyaltyPaymentAvailabilityNt").append(')')
    }

    /**
     * The order of these keys must match the index cases in fromJson.
     */
    private val options = JsonReader.Options.of("is_active", "company_type", "text")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isActive")
    private val companyTypeNtAdapter: JsonAdapter<CompanyTypeNt> =
        moshi.adapter(CompanyTypeNt::class.java, emptySet(), "companyType")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")
}
