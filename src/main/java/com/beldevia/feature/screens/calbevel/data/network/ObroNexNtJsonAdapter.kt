/*
 * Converts between JSON objects and ObroNexNt values with Moshi. The constructor looks up one
 * child adapter per distinct field type, and both directions hand each field's value to those
 * adapters. fromJson reads keys in any order into local variables and builds the ObroNexNt only
 * after the whole object is consumed, so missing required keys are found at the end. toJson writes
 * all ten keys in one fixed order. The key list in options and the branch indices in fromJson must
 * stay in step.
 */
package com.beldevia.feature.screens.calbevel.data.network

import com.beldevia.data.model.converters.LongDate
import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * Reads and writes ObroNexNt as a JSON object with snake_case keys. The Kotlin property
 * names, such as promoCode, appear only in the error messages.
 */
class ObroNexNtJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ObroNexNt>() {
    /**
     * selectName returns a key's position in this list, so "id" is 0 and "image_detail" is 9. The
     * when branches in fromJson depend on this exact order, so inserting or moving a key shifts
     * every later index.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "company",
            "name",
            "tags",
            "promo_code",
            "instruction",
            "site_link",
            "date_finish",
            "description",
            "image_detail",
        )

    /**
     * Shared by the four non-null String fields id, name, promo_code and description.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    private val partnerBonusCompanyNtAdapter: JsonAdapter<PartnerBonusCompanyNt> =
        moshi.adapter(
            PartnerBonusCompanyNt::class.java,
            emptySet(),
            "company",
        )

    /**
     * Built as a parameterized type so the lookup asks for a list whose elements are BonusTagNt.
     */
    private val listOfBonusTagNtAdapter: JsonAdapter<List<BonusTagNt>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                BonusTagNt::class.java,
            ),
            emptySet(),
            "tags",
        )

    /**
     * Same String lookup as stringAdapter, but instruction and site_link keep whatever it returns,
     * null included.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "instruction",
        )

    /**
     * The LongDate qualifier picks the Date adapter registered for that qualifier
     * rather than a plain Date adapter.
     */
    private val nullableDateAtLongDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(
            Date::class.java,
            setOf(LongDate()),
            "dateFinish",
        )

    private val nullableImageNtAdapter: JsonAdapter<ImageNt?> =
        moshi.adapter(
            ImageNt::class.java,
            emptySet(),
            "imageDetail",
        )

    override fun fromJson(reader: JsonReader): ObroNexNt {
        // Every field starts as null. After the loop, a null required field means its key never
        // appeared, and a null optional field means it was absent or JSON null.
        var id: String? = null
        var company: PartnerBonusCompanyNt? = null
        var name: String? = null
        var tags: List<BonusTagNt>? = null
        var promoCode: String? = null
        var instruction: String? = null
        var siteLink: String? = null
        var dateFinish: Date? = null
        var description: String? = null
        var imageDetail: ImageNt? = null

        reader.beginObject()
        // If a key repeats, the later value overwrites the earlier one, because each branch only
        // assigns.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required fields throw as soon as the value is JSON null, before the rest of the
                // object is read.
                0 -> {
                    id =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "id",
                                "id",
                                reader,
                            )
                }

                1 -> {
                    company =
                        partnerBonusCompanyNtAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "company",
                                "company",
                                reader,
                            )
                }

                2 -> {
                    name =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "name",
                                "name",
                                reader,
                            )
                }

                3 -> {
                    tags =
                        listOfBonusTagNtAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "tags",
                                "tags",
                                reader,
                            )
                }

                // For example, "promo_code": null fails here and reports both promoCode and
                // promo_code.
                4 -> {
                    promoCode =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "promoCode",
                                "promo_code",
                                reader,
                            )
                }

                // Optional fields store the adapter's result directly, so an explicit null and an
                // absent key both end as null.
                5 -> {
                    instruction = nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    siteLink = nullableStringAdapter.fromJson(reader)
                }

                7 -> {
                    dateFinish = nullableDateAtLongDateAdapter.fromJson(reader)
                }

                // description comes after the optional keys, but it is required. A null value
                // throws here, and an absent key throws during construction.
                8 -> {
                    description =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "description",
                                "description",
                                reader,
                            )
                }

                9 -> {
                    imageDetail = nullableImageNtAdapter.fromJson(reader)
                }

                -1 -> {
                    // Here -1 means the key is not in options. skipName drops the key and
                    // skipValue drops its whole value, nested objects or arrays included, so an
                    // unknown "extra": {"a": 1} is ignored without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Named arguments are evaluated in the order written, so if several required keys are
        // missing, the first one reported is id, then company, name, tags, promoCode, description.
        // For example, an object lacking only promo_code throws missingProperty for promoCode
        // after everything else parsed.
        return ObroNexNt(
            id =
                id ?: throw Util.missingProperty(
                    "id",
                    "id",
                    reader,
                ),
            company =
                company ?: throw Util.missingProperty(
                    "company",
                    "company",
                    reader,
                ),
            name =
                name ?: throw Util.missingProperty(
                    "name",
                    "name",
                    reader,
                ),
            tags =
                tags ?: throw Util.missingProperty(
                    "tags",
                    "tags",
                    reader,
                ),
            promoCode =
                promoCode ?: throw Util.missingProperty(
                    "promoCode",
                    "promo_code",
                    reader,
                ),
            instruction = instruction,
            siteLink = siteLink,
            dateFinish = dateFinish,
            description =
                description ?: throw Util.missingProperty(
                    "description",
                    "description",
                    reader,
                ),
            imageDetail = imageDetail,
        )
    }

    /**
     * Keys are written in this fixed order whatever order they were read in. Each value goes
     * through the same adapter that reads it.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: ObroNexNt?,
    ) {
        // This adapter never writes a null ObroNexNt itself. Emitting JSON null needs the
        // nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name written here must match its string in options, or a written object would not
        // read back into the same field.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(
            writer,
            value_.id,
        )
        writer.name("company")
        partnerBonusCompanyNtAdapter.toJson(
            writer,
            value_.company,
        )
        writer.name("name")
        stringAdapter.toJson(
            writer,
            value_.name,
        )
        writer.name("tags")
        listOfBonusTagNtAdapter.toJson(
            writer,
            value_.tags,
        )
        writer.name("promo_code")
        stringAdapter.toJson(
            writer,
            value_.promoCode,
        )
        // Nullable fields are passed to their adapters unchanged. What a null becomes in the
        // output is left to those adapters and the writer.
        writer.name("instruction")
        nullableStringAdapter.toJson(
            writer,
            value_.instruction,
        )
        writer.name("site_link")
        nullableStringAdapter.toJson(
            writer,
            value_.siteLink,
        )
        writer.name("date_finish")
        nullableDateAtLongDateAdapter.toJson(
            writer,
            value_.dateFinish,
        )
        writer.name("description")
        stringAdapter.toJson(
            writer,
            value_.description,
        )
        writer.name("image_detail")
        nullableImageNtAdapter.toJson(
            writer,
            value_.imageDetail,
        )
        writer.endObject()
    }

    /**
     * The capacity of 36 is 21 for "GeneratedJsonAdapter(", plus 14 for "ObroNexNt", plus 1
     * for ")".
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("ObroNexNt")
        append(')')
    }
}
