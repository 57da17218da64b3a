/*
 * Converts UpdateSoftwareInfoV2Nt to and from a JSON object with nine snake_case keys. Three
 * shared nullable adapters, for FileResponse, String and Int, serve all nine fields, chosen for
 * each key by the index selectName returns. fromJson never throws for a null or missing key,
 * because each local starts null and stays null unless its key is read. toJson passes every field,
 * null or not, to its adapter in options order. Whether a null is then written depends on the
 * writer's serializeNulls setting.
 */
package com.beldevia.data.model.network.update

import com.beldevia.data.model.network.FileResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdateSoftwareInfoV2NtJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateSoftwareInfoV2Nt>() {
  /**
   * The index in this list is what selectName returns, so the order must match the when branches 0
   * through 8 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("apk_file",
      "hash",
      "min_build_number",
      "min_version",
      "latest_build_number",
      "latest_version",
      "store_url",
      "min_os_version",
      "min_sdk_version")

  private val nullableFileResponseAdapter: JsonAdapter<FileResponse?> =
      moshi.adapter(FileResponse::class.java, emptySet(), "apkFile")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "hash")

  /**
   * Int::class.javaObjectType asks for the boxed Integer adapter, which can return null. The
   * adapter for the primitive int would reject a JSON null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "minBuilderNumber")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("UpdateSoftwareInfoV2Nt").append(')') }

  override fun fromJson(reader: JsonReader): UpdateSoftwareInfoV2Nt {
    var apkFile: FileResponse? = null
    var hash: String? = null
    var minBuilderNumber: Int? = null
    var minVersion: String? = null
    var latestBuildNumber: Int? = null
    var latestVersion: String? = null
    var storeUrl: String? = null
    var minOsVersion: Int? = null
    var minSdkVersion: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null and an absent key both end up as null, so callers cannot tell the
        // two apart.
        0 -> apkFile = nullableFileResponseAdapter.fromJson(reader)
        1 -> hash = nullableStringAdapter.fromJson(reader)
        2 -> minBuilderNumber = nullableIntAdapter.fromJson(reader)
        3 -> minVersion = nullableStringAdapter.fromJson(reader)
        4 -> latestBuildNumber = nullableIntAdapter.fromJson(reader)
        5 -> latestVersion = nullableStringAdapter.fromJson(reader)
        6 -> storeUrl = nullableStringAdapter.fromJson(reader)
        7 -> minOsVersion = nullableIntAdapter.fromJson(reader)
        8 -> minSdkVersion = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Keys that are not in options are skipped together with their whole value, including
          // any nested objects or arrays.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdateSoftwareInfoV2Nt(
        apkFile = apkFile,
        hash = hash,
        minBuilderNumber = minBuilderNumber,
        minVersion = minVersion,
        latestBuildNumber = latestBuildNumber,
        latestVersion = latestVersion,
        storeUrl = storeUrl,
        minOsVersion = minOsVersion,
        minSdkVersion = minSdkVersion
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdateSoftwareInfoV2Nt?) {
    // Only the top-level value must be non-null. Null fields inside it go to the nullable adapters
    // below.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("apk_file")
    nullableFileResponseAdapter.toJson(writer, value_.apkFile)
    writer.name("hash")
    nullableStringAdapter.toJson(writer, value_.hash)
    writer.name("min_build_number")
    nullableIntAdapter.toJson(writer, value_.minBuilderNumber)
    writer.name("min_version")
    nullableStringAdapter.toJson(writer, value_.minVersion)
    writer.name("latest_build_number")
    nullableIntAdapter.toJson(writer, value_.latestBuildNumber)
    writer.name("latest_version")
    nullableStringAdapter.toJson(writer, value_.latestVersion)
    writer.name("store_url")
    nullableStringAdapter.toJson(writer, value_.storeUrl)
    writer.name("min_os_version")
    nullableIntAdapter.toJson(writer, value_.minOsVersion)
    writer.name("min_sdk_version")
    nullableIntAdapter.toJson(writer, value_.minSdkVersion)
    writer.endObject()
  }
}
