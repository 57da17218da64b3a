/*
 * Converts RegisterDeviceRequest objects to and from JSON objects with snake_case keys such as
 * app_id or has_google_services. Reading matches each key against the options table by position
 * and passes its value to one of three shared value adapters, for strings, ints and booleans. Each
 * result is held in a nullable local until the object closes, and only then is the request built,
 * so a missing key is reported after the whole object has been consumed. Writing emits all
 * thirteen keys in the same order as the options table. In both directions null is rejected: a
 * JSON null value, an absent key or a null request each ends in an exception.
 */
package com.beldevia.data.model.network.auth

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION")
class RegisterDeviceRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterDeviceRequest>() {
    /**
     * The position of each name is the number selectName returns and the number the when branches
     * in fromJson dispatch on, so reordering or inserting a key here shifts every branch. These
     * are the wire keys, not the Kotlin property names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "token",
        "app_id",
        "brand",
        "manufacturer",
        "model",
        "system_name",
        "system_version",
        "unique_id",
        "installer_package_name",
        "application_version",
        "application_build_number",
        "has_google_services",
        "has_huawei_services",
    )

    /**
     * A single String adapter instance is reused for all ten text fields, even though the field
     * name passed here is token.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "applicationBuildNumber")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasGoogleServices")

    override fun toString(): String {
        // Capacity 43 is exactly the label's length: 21 characters for the prefix, 21 for the
        // class name and 1 for the closing parenthesis.
        return StringBuilder(43).apply {
            append("GeneratedJsonAdapter(")
            append("RegisterDeviceRequest")
            append(')')
        }.toString()
    }

    /**
     * Reads exactly one JSON object. Keys not in options are skipped along with their values, and
     * a repeated known key overwrites the earlier value. For example, {"token":"t","extra":5,...}
     * ignores extra, while {"token":null} fails on that key instead of waiting for the missing-key
     * check.
     */
    override fun fromJson(reader: com.squareup.moshi.JsonReader): RegisterDeviceRequest {
        // The object must be opened before the key loop, and input that is not an object fails
        // here.
        reader.beginObject()
        var _reader = reader
        // Each nullable local also acts as a "seen" flag: null means its key has not been read
        // yet, and the constructor call below turns that into a missing-property error.
        var token: String? = null
        var appId: String? = null
        var brand: String? = null
        var manufacturer: String? = null
        var model: String? = null
        var systemName: String? = null
        var systemVersion: String? = null
        var uniqueId: String? = null
        var installerPackageName: String? = null
        var applicationVersion: String? = null
        var applicationBuildNumber: Int? = null
        var hasGoogleServices: Boolean? = null
        var hasHuaweiServices: Boolean? = null
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, both the name and its value must be skipped so that the
                    // reader lands on the next key.
                    _reader.skipName()
                    _reader.skipValue()
                }

                0 -> {
                    // The elvis throw turns a JSON null into an error that names both the Kotlin
                    // property and the JSON key, and every field below follows the same pattern.
                    token = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("token", "token", _reader)
                }

                1 -> {
                    appId = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("appId", "app_id", _reader)
                }

                2 -> {
                    brand = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("brand", "brand", _reader)
                }

                3 -> {
                    manufacturer =
                        stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("manufacturer", "manufacturer", _reader)
                }

                4 -> {
                    model = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("model", "model", _reader)
                }

                5 -> {
                    systemName = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("systemName", "system_name", _reader)
                }

                6 -> {
                    systemVersion =
                        stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("systemVersion", "system_version", _reader)
                }

                7 -> {
                    uniqueId = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("uniqueId", "unique_id", _reader)
                }

                8 -> {
                    installerPackageName = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull(
                        "installerPackageName",
                        "installer_package_name",
                        _reader
                    )
                }

                9 -> {
                    applicationVersion = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull(
                        "applicationVersion",
                        "application_version",
                        _reader
                    )
                }

                10 -> {
                    // This is the only field read through intAdapter, so its value must be
                    // readable as an int rather than kept as text.
                    applicationBuildNumber = intAdapter.fromJson(_reader) ?: throw Util.unexpectedNull(
                        "applicationBuildNumber",
                        "application_build_number",
                        _reader
                    )
                }

                11 -> {
                    // Both service flags share booleanAdapter.
                    hasGoogleServices =
                        booleanAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("hasGoogleServices", "has_google_services", _reader)
                }

                12 -> {
                    hasHuaweiServices =
                        booleanAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("hasHuaweiServices", "has_huawei_services", _reader)
                }

                else -> {}
            }
        }
        // Because the object is closed before the request is built, missing-key errors are raised
        // only after every key, including skipped ones, has been consumed.
        _reader.endObject()
        // Named arguments are evaluated in source order, so when several keys are absent the first
        // one listed is reported. For example, a body lacking both app_id and brand fails on
        // app_id.
        return RegisterDeviceRequest(
            token = token ?: throw Util.missingProperty("token", "token", _reader),
            appId = appId ?: throw Util.missingProperty("appId", "app_id", _reader),
            brand = brand ?: throw Util.missingProperty("brand", "brand", _reader),
            manufacturer = manufacturer ?: throw Util.missingProperty("manufacturer", "manufacturer", _reader),
            model = model ?: throw Util.missingProperty("model", "model", _reader),
            systemName = systemName ?: throw Util.missingProperty("systemName", "system_name", _reader),
            systemVersion = systemVersion ?: throw Util.missingProperty("systemVersion", "system_version", _reader),
            uniqueId = uniqueId ?: throw Util.missingProperty("uniqueId", "unique_id", _reader),
            installerPackageName = installerPackageName
                ?: throw Util.missingProperty("installerPackageName", "installer_package_name", _reader),
            applicationVersion = applicationVersion
                ?: throw Util.missingProperty("applicationVersion", "application_version", _reader),
            applicationBuildNumber = applicationBuildNumber
                ?: throw Util.missingProperty("applicationBuildNumber", "application_build_number", _reader),
            hasGoogleServices = hasGoogleServices ?: throw Util.missingProperty("hasGoogleServices", "has_google_services", _reader),
            hasHuaweiServices = hasHuaweiServices ?: throw Util.missingProperty("hasHuaweiServices", "has_huawei_services", _reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegisterDeviceRequest?) {
        // A null request is rejected rather than written as JSON null, and the message points
        // callers who need nulls to nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("app_id")
        stringAdapter.toJson(writer, value_.appId)
        writer.name("brand")
        stringAdapter.toJson(writer, value_.brand)
        writer.name("manufacturer")
        stringAdapter.toJson(writer, value_.manufacturer)
        writer.name("model")
        stringAdapter.toJson(writer, value_.model)
        writer.name("system_name")
        stringAdapter.toJson(writer, value_.systemName)
        writer.name("system_version")
        stringAdapter.toJson(writer, value_.systemVersion)
        writer.name("unique_id")
        stringAdapter.toJson(writer, value_.uniqueId)
        writer.name("installer_package_name")
        stringAdapter.toJson(writer, value_.installerPackageName)
        writer.name("application_version")
        stringAdapter.toJson(writer, value_.applicationVersion)
        writer.name("application_build_number")
        // The build number is written as a JSON number and the two flags as JSON booleans, while
        // all other values are written as strings.
        intAdapter.toJson(writer, value_.applicationBuildNumber)
        writer.name("has_google_services")
        booleanAdapter.toJson(writer, value_.hasGoogleServices)
        writer.name("has_huawei_services")
        booleanAdapter.toJson(writer, value_.hasHuaweiServices)
        writer.endObject()
    }
}
