/*
 * Reads and writes AddingUserDataNt as JSON objects for Moshi. fromJson reads keys in any order
 * into local variables, rejects null for the four required strings, and records in a bit mask
 * which of the two defaulted properties appeared. If both appeared, it calls the constructor
 * directly. Otherwise it calls the default-argument constructor through reflection and passes the
 * mask, so absent properties take their declared defaults. toJson emits the six keys in
 * declaration order.
 */
package com.beldevia.data.model.network.adding_user

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class AddingUserDataNtJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddingUserDataNt>() {
    /**
     * These positions are the indices that selectName returns. The bit cleared for an optional
     * property is 1 shl its constructor parameter index, which matches its position here: 3 for
     * middle_name and 5 for email.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("role_id", "first_name", "last_name", "middle_name", "phone_number", "email")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "role",
        )

    /**
     * Used for middle_name and email, so a JSON null is stored as null instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "patronymic",
        )

    @Volatile
    private var constructorRef: Constructor<AddingUserDataNt>? = null

    /**
     * The capacity 38 is exactly the result's length: 21 for the prefix, 16 for the type name and
     * 1 for the bracket.
     */
    override fun toString(): String =
        buildString(38) {
            append("GeneratedJsonAdapter(").append("AddingUserDataNt").append(')')
        }

    override fun fromJson(reader: JsonReader): AddingUserDataNt {
        var role: String? = null

        var name: String? = null

        var surname: String? = null

        var patronymic: String? = null

        var phone: String? = null

        var email: String? = null

        // A cleared bit marks an optional property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    role =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "role",
                                "role_id",
                                reader,
                            )
                }

                1 -> {
                    name =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "name",
                                "first_name",
                                reader,
                            )
                }

                2 -> {
                    surname =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "surname",
                                "last_name",
                                reader,
                            )
                }

                3 -> {
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // replaces the default with null.
                    patronymic = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    phone =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "phone",
                                "phone_number",
                                reader,
                            )
                }

                5 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // 0x28 is bits 3 and 5 together, so equality means both optional keys were seen. Example:
        // if only email is present, mask0 is 0x20.inv(), which differs. The reflective path then
        // runs, and bit 3, still set, makes patronymic take its default.
        if (mask0 == 0x28.inv()) {
            // Required properties are checked in parameter order, so only the first missing one is
            // reported.
            if (role == null) {
                throw Util.missingProperty("role", "role_id", reader)
            } else if (name == null) {
                throw Util.missingProperty("name", "first_name", reader)
            } else if (surname == null) {
                throw Util.missingProperty("surname", "last_name", reader)
            } else if (phone == null) {
                throw Util.missingProperty("phone", "phone_number", reader)
            } else {
                return AddingUserDataNt(role, name, surname, patronymic, phone, email)
            }
        } else {
            // The signature is the six String parameters, then an Int bit mask, then the
            // Util.DEFAULT_CONSTRUCTOR_MARKER type.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AddingUserDataNt> =
                this.constructorRef
                    ?: AddingUserDataNt::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            if (role == null) {
                throw Util.missingProperty("role", "role_id", reader)
            } else if (name == null) {
                throw Util.missingProperty("name", "first_name", reader)
            } else if (surname == null) {
                throw Util.missingProperty("surname", "last_name", reader)
            } else if (phone == null) {
                throw Util.missingProperty("phone", "phone_number", reader)
            } else {
                // Set bits in mask0 select defaults for absent optional properties. The trailing
                // null fills the marker slot.
                return localConstructor.newInstance(
                    role,
                    name,
                    surname,
                    patronymic,
                    phone,
                    email,
                    mask0,
                    null,
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AddingUserDataNt?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("role_id")
        stringAdapter.toJson(writer, value_.role)
        writer.name("first_name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("last_name")
        stringAdapter.toJson(writer, value_.surname)
        writer.name("middle_name")
        nullableStringAdapter.toJson(writer, value_.patronymic)
        writer.name("phone_number")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }
}
