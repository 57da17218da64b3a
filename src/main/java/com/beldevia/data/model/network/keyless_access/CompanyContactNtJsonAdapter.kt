/*
 * Reads and writes CompanyContactNt as a JSON object with address, displayName and phoneNumbers,
 * handing each value to an adapter taken from the Moshi instance at construction, so the nested
 * address goes through whatever adapter Moshi holds for AddressNt. fromJson collects the three
 * values into nullable locals in any key order and constructs the object only after the closing
 * brace; toJson writes the keys in a fixed order.
 */
package com.beldevia.data.model.network.keyless_access

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * A missing key or an explicit null for any field throws through Moshi's Util, naming that field.
 */
class CompanyContactNtJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CompanyContactNt>() {
    /**
     * The position of each name here is the number matched in fromJson: address 0, displayName 1,
     * phoneNumbers 2.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "address",
            "displayName",
            "phoneNumbers",
        )

    private val addressNtAdapter: JsonAdapter<AddressNt> =
        moshi.adapter(
            AddressNt::class.java,
            emptySet(),
            "address",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "displayName",
        )

    /**
     * Builds the List<String> type so Moshi can find an adapter for the list and its String
     * elements.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "phoneNumbers",
        )

    override fun toString(): String =
        buildString(38) {
            append("GeneratedJsonAdapter(").append("CompanyContactNt").append(')')
        }

    override fun fromJson(reader: JsonReader): CompanyContactNt {
        var address: AddressNt? = null
        var displayName: String? = null
        var phoneNumbers: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 ->
                    address =
                        addressNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "address",
                            "address",
                            reader,
                        )

                1 ->
                    displayName =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "displayName",
                            "displayName",
                            reader,
                        )

                2 ->
                    phoneNumbers =
                        listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "phoneNumbers",
                            "phoneNumbers",
                            reader,
                        )

                -1 -> {
                    // Unmatched names come back as -1; skipping both the name and its value keeps
                    // the reader aligned on the next key, so extra fields in the input are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields are checked in the order address, displayName, phoneNumbers, so when several are
        // absent only the first missing one is reported.
        return CompanyContactNt(
            address =
                address ?: throw Util.missingProperty(
                    "address",
                    "address",
                    reader,
                ),
            displayName =
                displayName ?: throw Util.missingProperty(
                    "displayName",
                    "displayName",
                    reader,
                ),
            phoneNumbers =
                phoneNumbers ?: throw Util.missingProperty(
                    "phoneNumbers",
                    "phoneNumbers",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CompanyContactNt?,
    ) {
        // Callers with a nullable value must wrap this adapter with nullSafe(), which writes a
        // JSON null instead of reaching this throw.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("address")
        addressNtAdapter.toJson(writer, value_.address)
        writer.name("displayName")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("phoneNumbers")
        listOfStringAdapter.toJson(writer, value_.phoneNumbers)
        writer.endObject()
    }
}
