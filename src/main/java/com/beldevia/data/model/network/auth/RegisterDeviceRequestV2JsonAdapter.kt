/*
 * Converts a device registration payload between a JSON object with snake_case keys and the
 * fourteen-property RegisterDeviceRequestV2 model through Moshi. fromJson walks the object key by
 * key, matches each name against a fixed options table, and decodes each value with a shared
 * string, int or boolean adapter into a nullable local. The model is built only after the object
 * is closed and every local is set. toJson writes the same fourteen keys in a fixed order through
 * the same adapters. The order of the options table and the branch numbers in fromJson must stay
 * aligned.
 */
package com.beldevia.data.model.network.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only here, to look up the delegate adapters; every field is a val set
 * once and is not changed by fromJson or toJson.
 */
class RegisterDeviceRequestV2JsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegisterDeviceRequestV2>() {
    /**
     * These are JSON key names, not property names. selectName returns a key's position in this
     * list, so 0 is token and 13 is has_huawei_services, and the when branches in fromJson switch
     * on those positions. Adding or reordering a key means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "token",
            "app_id",
            "brand",
            "manufacturer",
            "model",
            "os_name",
            "os_version",
            "sdk_version",
            "unique_id",
            "installer_package_name",
            "application_version",
            "application_build_number",
            "has_google_services",
            "has_huawei_services",
        )

    /**
     * The last argument names the property this lookup is made for; the resulting adapter then
     * serves all eleven string properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "applicationBuildNumber")

    /**
     * Serves both has_google_services and has_huawei_services.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasGoogleServices")

    override fun toString(): String = "GeneratedJsonAdapter(${"RegisterDeviceRequestV2"})"

    override fun fromJson(reader: JsonReader): RegisterDeviceRequestV2 {
        // Throws unless the next token starts a JSON object, so a top-level null or array is not
        // accepted.
        reader.beginObject()

        // Null here means the key has not been seen yet. Because an explicit JSON null is rejected
        // while reading, a local that is still null at the end can only mean the key was absent.
        var token: String? = null
        var appId: String? = null
        var brand: String? = null
        var manufacturer: String? = null
        var model: String? = null
        var osName: String? = null
        var osVersion: String? = null
        var sdkVersion: String? = null
        var uniqueId: String? = null
        var installerPackageName: String? = null
        var applicationVersion: String? = null
        var applicationBuildNumber: Int? = null
        var hasGoogleServices: Boolean? = null
        var hasHuaweiServices: Boolean? = null
        // Keys may arrive in any order; if a key repeats, the later value overwrites the earlier
        // one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A result of -1 means the name matched no option and has not been consumed
                    // yet. The name is skipped first and then its value, so unknown keys pass
                    // through without error.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null fails at once through unexpectedNull instead of waiting
                // for the missing-key check; for example, {"token":null} throws and names both
                // token and its JSON key.
                0 -> {
                    token =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                }

                1 -> {
                    appId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "app_id", reader)
                }

                2 -> {
                    brand =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brand", "brand", reader)
                }

                3 -> {
                    manufacturer =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("manufacturer", "manufacturer", reader)
                }

                4 -> {
                    model =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("model", "model", reader)
                }

                5 -> {
                    osName =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("osName", "os_name", reader)
                }

                6 -> {
                    osVersion =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("osVersion", "os_version", reader)
                }

                7 -> {
                    sdkVersion =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sdkVersion", "sdk_version", reader)
                }

                8 -> {
                    uniqueId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uniqueId", "unique_id", reader)
                }

                9 -> {
                    installerPackageName =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "installerPackageName",
                            "installer_package_name",
                            reader,
                        )
                }

                10 -> {
                    applicationVersion =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "applicationVersion",
                            "application_version",
                            reader,
                        )
                }

                11 -> {
                    // Moshi's int adapter requires a number that fits an Int exactly, so a value
                    // like 12.5 is rejected rather than truncated.
                    applicationBuildNumber =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "applicationBuildNumber",
                            "application_build_number",
                            reader,
                        )
                }

                12 -> {
                    // Moshi's boolean adapter accepts only JSON true or false, so the string
                    // "true" or the number 1 fails here.
                    hasGoogleServices =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "hasGoogleServices",
                            "has_google_services",
                            reader,
                        )
                }

                13 ->
                    hasHuaweiServices =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "hasHuaweiServices",
                            "has_huawei_services",
                            reader,
                        )
            }
        }
        // The whole object must be consumed before the required-key checks below run.
        reader.endObject()
        // Every property is required. The arguments are evaluated in written order, so the first
        // absent key in that order is the one reported; an object lacking both brand and model
        // reports brand.
        return RegisterDeviceRequestV2(
            token = token ?: throw Util.missingProperty("token", "token", reader),
            appId = appId ?: throw Util.missingProperty("appId", "app_id", reader),
            brand = brand ?: throw Util.missingProperty("brand", "brand", reader),
            manufacturer = manufacturer ?: throw Util.missingProperty("manufacturer", "manufacturer", reader),
            model = model ?: throw Util.missingProperty("model", "model", reader),
            osName = osName ?: throw Util.missingProperty("osName", "os_name", reader),
            osVersion = osVersion ?: throw Util.missingProperty("osVersion", "os_version", reader),
            sdkVersion = sdkVersion ?: throw Util.missingProperty("sdkVersion", "sdk_version", reader),
            uniqueId = uniqueId ?: throw Util.missingProperty("uniqueId", "unique_id", reader),
            installerPackageName =
                installerPackageName
                    ?: throw Util.missingProperty("installerPackageName", "installer_package_name", reader),
            applicationVersion =
                applicationVersion
                    ?: throw Util.missingProperty("applicationVersion", "application_version", reader),
            applicationBuildNumber =
                applicationBuildNumber
                    ?: throw Util.missingProperty("applicationBuildNumber", "application_build_number", reader),
            hasGoogleServices =
                hasGoogleServices
                    ?: throw Util.missingProperty("hasGoogleServices", "has_google_services", reader),
            hasHuaweiServices =
                hasHuaweiServices
                    ?: throw Util.missingProperty("hasHuaweiServices", "has_huawei_services", reader),
        )
    }

    /**
     * Writes every property unconditionally, so the output always has all fourteen keys, in the
     * same order as the options table.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: RegisterDeviceRequestV2?,
    ) {
        // A null model is refused; callers that need to write null must wrap this adapter with
        // nullSafe(), which handles null before delegating here.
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
        writer.name("os_name")
        stringAdapter.toJson(writer, value_.osName)
        writer.name("os_version")
        stringAdapter.toJson(writer, value_.osVersion)
        writer.name("sdk_version")
        stringAdapter.toJson(writer, value_.sdkVersion)
        writer.name("unique_id")
        stringAdapter.toJson(writer, value_.uniqueId)
        writer.name("installer_package_name")
        stringAdapter.toJson(writer, value_.installerPackageName)
        writer.name("application_version")
        stringAdapter.toJson(writer, value_.applicationVersion)
        writer.name("application_build_number")
        intAdapter.toJson(writer, value_.applicationBuildNumber)
        writer.name("has_google_services")
        booleanAdapter.toJson(writer, value_.hasGoogleServices)
        writer.name("has_huawei_services")
        booleanAdapter.toJson(writer, value_.hasHuaweiServices)
        writer.endObject()
    }
}
