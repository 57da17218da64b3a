/*
 * Converts PremiseSectionDataNt to and from a JSON object with nine known keys, delegating each
 * value to a Moshi adapter that is fetched once at construction. fromJson keeps one nullable local
 * per property and fills it as keys arrive, in any order, skipping unknown keys. After the closing
 * brace it builds the object and fails on any missing required key; accident alone is optional.
 * toJson writes the nine keys back in the order of the options table.
 */
package com.beldevia.data.model.network.main_page

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PremiseSectionDataNtJsonAdapter(moshi: Moshi) : JsonAdapter<PremiseSectionDataNt>() {
    /**
     * A name's position in this list is the selectName result handled in fromJson, from 0 for
     * company_name to 8 for premise_type, so moving a name requires moving its when branch too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "company_name",
        "residential_complex_name", "premise_name", "premise_button_name",
        "accident",
        "has_cameras", "premise_image",
        "short_notifications", "premise_type"
    )
    /**
     * Shared by companyName, residentialComplexName, premiseName and premiseButtonName.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "companyName")
    /**
     * It returns null for a JSON null, and fromJson keeps that value instead of rejecting it.
     */
    private val nullableAccidentNtAdapter: JsonAdapter<AccidentNt?> =
        moshi.adapter(AccidentNt::class.java, emptySet(), "accident")
    /**
     * Even though it is looked up by the primitive type, a JSON null still yields null here, which
     * fromJson turns into an error.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(),
        "hasCameras"
    )
    private val imageNtAdapter: JsonAdapter<ImageNt> =
        moshi.adapter(ImageNt::class.java, emptySet(), "premiseImage")
    private val listOfShortNotificationNtAdapter: JsonAdapter<List<ShortNotificationNt>> =
        moshi.adapter(Types.newParameterizedType(
            List::class.java,
            ShortNotificationNt::class.java
        ), emptySet(), "shortNotifications")
    private val miriTroNtAdapter: JsonAdapter<MiriTroNt> =
        moshi.adapter(MiriTroNt::class.java, emptySet(), "miriTro")

    /**
     * The capacity 42 equals the length of the text built below: 21 + 20 + 1.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PremiseSectionDataNt").append(')')
    }

    override fun fromJson(reader: JsonReader): PremiseSectionDataNt {
        // Each local starts as null, so after the loop a null required field means its key never
        // arrived, because null values already fail inside the loop.
        var companyName: String? = null
        var residentialComplexName: String? = null
        var premiseName: String? = null
        var premiseButtonName: String? = null
        var accident: AccidentNt? = null
        var hasCameras: Boolean? = null
        var premiseImage: ImageNt? = null
        var shortNotifications: List<ShortNotificationNt>? = null
        var miriTro: MiriTroNt? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice is read twice and the later value wins; no check for duplicates is
            // made.
            when (reader.selectName(options)) {
                0 -> companyName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "companyName", "company_name", reader
                )
                1 -> residentialComplexName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "residentialComplexName", "residential_complex_name", reader
                    )
                2 -> premiseName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "premiseName", "premise_name", reader
                )
                3 -> premiseButtonName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull(
                            "premiseButtonName", "premise_button_name", reader
                        )
                // There is no null check here: a missing accident key and "accident": null both
                // leave it null.
                4 -> accident = nullableAccidentNtAdapter.fromJson(reader)
                5 -> hasCameras = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "hasCameras", "has_cameras", reader
                )
                6 -> premiseImage = imageNtAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull(
                            "premiseImage", "premise_image", reader
                        )
                7 -> shortNotifications = listOfShortNotificationNtAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull(
                            "shortNotifications", "short_notifications", reader
                        )
                8 -> miriTro = miriTroNtAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull(
                            "miriTro", "premise_type", reader
                        )
                -1 -> {
                    // Skipping both the name and the value drops an unknown key together with its
                    // whole value, nested objects included, so the loop stays aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are checked in this order, so {"company_name": "A"} with no other keys
        // fails on residential_complex_name first.
        return PremiseSectionDataNt(
            companyName = companyName ?: throw Util.missingProperty("companyName",
                "company_name", reader),
            residentialComplexName = residentialComplexName ?: throw
                    Util.missingProperty("residentialComplexName", "residential_complex_name",
                        reader),
            premiseName = premiseName ?: throw Util.missingProperty("premiseName",
                "premise_name", reader),
            premiseButtonName = premiseButtonName ?: throw Util.missingProperty("premiseButtonName",
                "premise_button_name", reader),
            accident = accident,
            hasCameras = hasCameras ?: throw Util.missingProperty("hasCameras",
                "has_cameras", reader),
            premiseImage = premiseImage ?: throw Util.missingProperty("premiseImage",
                "premise_image", reader),
            shortNotifications = shortNotifications ?: throw
                    Util.missingProperty("shortNotifications", "short_notifications", reader),
            miriTro = miriTro ?: throw Util.missingProperty("miriTro",
                "premise_type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PremiseSectionDataNt?) {
        // A null root is refused here; wrapping the adapter with nullSafe() handles null before
        // this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("company_name")
        stringAdapter.toJson(writer, value_.companyName)
        writer.name("residential_complex_name")
        stringAdapter.toJson(writer, value_.residentialComplexName)
        writer.name("premise_name")
        stringAdapter.toJson(writer, value_.premiseName)
        writer.name("premise_button_name")
        stringAdapter.toJson(writer, value_.premiseButtonName)
        writer.name("accident")
        // A null accident still gets its key; whether the pair is emitted follows the writer's
        // serializeNulls setting.
        nullableAccidentNtAdapter.toJson(writer, value_.accident)
        writer.name("has_cameras")
        booleanAdapter.toJson(writer, value_.hasCameras)
        writer.name("premise_image")
        imageNtAdapter.toJson(writer, value_.premiseImage)
        writer.name("short_notifications")
        listOfShortNotificationNtAdapter.toJson(writer, value_.shortNotifications)
        writer.name("premise_type")
        miriTroNtAdapter.toJson(writer, value_.miriTro)
        writer.endObject()
    }
}
