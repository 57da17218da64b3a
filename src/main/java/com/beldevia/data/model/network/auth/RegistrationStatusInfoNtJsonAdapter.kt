/*
 * Converts JSON objects to and from RegistrationStatusInfoNt using Moshi's streaming reader and
 * writer. fromJson matches each key against a fixed name table and hands the value to one of the
 * delegate adapters built in the constructor, keeping each result in a local variable. Only after
 * the closing brace does it enforce the two required fields, id and premise, and build the object.
 * toJson writes the same seventeen names in the same order. Unknown keys are skipped when reading,
 * so extra fields from the server do not fail parsing.
 */
package com.beldevia.data.model.network.auth

import com.squareup.moshi.internal.Util

import com.beldevia.data.model.network.auth.address.AddressBuildingNt
import com.beldevia.data.model.network.auth.address.AddressCityNt
import com.beldevia.data.model.network.auth.address.AddressPremiseNt
import com.beldevia.data.model.network.auth.address.AddressProjectNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * All delegate adapters are resolved once from the given Moshi instance when the adapter is built,
 * and are then reused on every read and write.
 */
@Suppress("unused")
class RegistrationStatusInfoNtJsonAdapter(moshi: Moshi) :
    JsonAdapter<RegistrationStatusInfoNt>() {
  /**
   * The position of each name here is the branch index in fromJson, from 0 for "applicant_chat_id"
   * to 16 for "ticket_type". Reordering or inserting a name without renumbering the branches would
   * send values into the wrong variables. Several JSON names differ from the Kotlin properties,
   * for example "files" maps to filePackages and "request_status" maps to additionStatus.
   */
  private val options: JsonReader.Options = JsonReader.Options
      .of("applicant_chat_id", "id", "status", "request_status", "applicant", "owner", "number",
      "files", "comment", "date", "city", "project", "building", "premise",
      "date_planned_completion", "progress", "ticket_type")

  /**
   * Shared by three properties: chatId, number and comment.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "chatId")

  /**
   * Used only for id. Its type is non-null, but a JSON null can still reach fromJson, so the
   * caller checks the result itself.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableRegistrationStatusNtAdapter: JsonAdapter<RegistrationStatusNt?> =
      moshi.adapter(RegistrationStatusNt::class.java, emptySet(), "registerStatus")

  private val nullableAdditionRequestStatusNtAdapter: JsonAdapter<AdditionRequestStatusNt?> =
      moshi.adapter(AdditionRequestStatusNt::class.java, emptySet(), "additionStatus")

  /**
   * Shared by applicant and owner, which are the same type.
   */
  private val nullableApplicantNtAdapter: JsonAdapter<ApplicantNt?> =
      moshi.adapter(ApplicantNt::class.java, emptySet(), "applicant")

  /**
   * The parameterized List<FilePackageNt> type makes Moshi decode each element as FilePackageNt
   * rather than as a generic map.
   */
  private val nullableListOfFilePackageNtAdapter: JsonAdapter<List<FilePackageNt>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FilePackageNt::class.java),
      emptySet(), "filePackages")

  /**
   * javaObjectType asks for the boxed Long so that a JSON null can be represented. Shared by date,
   * datePlannedCompletion and progress.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "date")

  private val nullableAddressCityNtAdapter: JsonAdapter<AddressCityNt?> =
      moshi.adapter(AddressCityNt::class.java, emptySet(), "city")

  private val nullableAddressProjectNtAdapter: JsonAdapter<AddressProjectNt?> =
      moshi.adapter(AddressProjectNt::class.java, emptySet(), "project")

  private val nullableAddressBuildingNtAdapter: JsonAdapter<AddressBuildingNt?> =
      moshi.adapter(AddressBuildingNt::class.java, emptySet(), "building")

  /**
   * Non-null type: premise is the only address part that is required.
   */
  private val addressPremiseNtAdapter: JsonAdapter<AddressPremiseNt> =
      moshi.adapter(AddressPremiseNt::class.java, emptySet(), "premise")

  private val nullableTicketTypeLinkNtAdapter: JsonAdapter<TicketTypeLinkNt?> =
      moshi.adapter(TicketTypeLinkNt::class.java, emptySet(), "ticketType")

  @Suppress("MaxLineLength")
  override fun fromJson(reader: JsonReader): RegistrationStatusInfoNt {
    // Every local starts as null, so after the loop a null required field means the key never
    // appeared.
    var chatId: String? = null
    var id: String? = null
    var registerStatus: RegistrationStatusNt? = null
    var additionStatus: AdditionRequestStatusNt? = null
    var applicant: ApplicantNt? = null
    var owner: ApplicantNt? = null
    var number: String? = null
    var filePackages: List<FilePackageNt>? = null
    var comment: String? = null
    var date: Long? = null
    var city: AddressCityNt? = null
    var project: AddressProjectNt? = null
    var building: AddressBuildingNt? = null
    var premise: AddressPremiseNt? = null
    var datePlannedCompletion: Long? = null
    var progress: Long? = null
    var ticketType: TicketTypeLinkNt? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for an unlisted key. If a key is
      // repeated, the last occurrence wins, and a later null for a nullable field clears an
      // earlier value.
      when (reader.selectName(options)) {
        0 -> {
          chatId = nullableStringAdapter.fromJson(reader)
        }

        1 -> {
          id = stringAdapter.fromJson(reader)
          // An explicit "id": null fails here with unexpectedNull. An absent id is reported
          // instead by missingProperty when the object is built.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }

        2 -> {
          registerStatus = nullableRegistrationStatusNtAdapter.fromJson(reader)
        }

        3 -> {
          additionStatus = nullableAdditionRequestStatusNtAdapter.fromJson(reader)
        }

        4 -> {
          applicant = nullableApplicantNtAdapter.fromJson(reader)
        }

        5 -> {
          owner = nullableApplicantNtAdapter.fromJson(reader)
        }

        6 -> {
          number = nullableStringAdapter.fromJson(reader)
        }

        7 -> {
          filePackages = nullableListOfFilePackageNtAdapter.fromJson(reader)
        }

        8 -> {
          comment = nullableStringAdapter.fromJson(reader)
        }

        9 -> {
          date = nullableLongAdapter.fromJson(reader)
        }

        10 -> {
          city = nullableAddressCityNtAdapter.fromJson(reader)
        }

        11 -> {
          project = nullableAddressProjectNtAdapter.fromJson(reader)
        }

        12 -> {
          building = nullableAddressBuildingNtAdapter.fromJson(reader)
        }

        13 -> {
          premise = addressPremiseNtAdapter.fromJson(reader)
          // The same null rule as id: an explicit null fails immediately, while absence is caught
          // after the loop.
          if (premise == null) {
            throw Util.unexpectedNull("premise", "premise", reader)
          }
        }

        14 -> {
          datePlannedCompletion = nullableLongAdapter.fromJson(reader)
        }

        15 -> {
          progress = nullableLongAdapter.fromJson(reader)
        }

        16 -> {
          ticketType = nullableTicketTypeLinkNtAdapter.fromJson(reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be consumed as well as the name. Otherwise the reader would be left on
          // the value instead of the next name.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace before validation, so missingProperty errors are raised only
    // after the whole object has been read.
    reader.endObject()
    // Required fields are checked in argument order. For {"premise": {...}} the id check throws
    // first, and if both id and premise are absent only the id error is reported.
    return RegistrationStatusInfoNt(
        chatId = chatId,
        id = id ?: throw Util.missingProperty("id", "id", reader),
        registerStatus = registerStatus,
        additionStatus = additionStatus,
        applicant = applicant,
        owner = owner,
        number = number,
        filePackages = filePackages,
        comment = comment,
        date = date,
        city = city,
        project = project,
        building = building,
        premise = premise ?: throw Util.missingProperty("premise", "premise", reader),
        datePlannedCompletion = datePlannedCompletion,
        progress = progress,
        ticketType = ticketType
    )
  }

  @Suppress("MaxLineLength")
  override fun toJson(writer: JsonWriter, value: RegistrationStatusInfoNt?) {
    // A null top-level value is rejected. Callers that need to write null must use nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name is written, including those whose value is null. Whether null-valued pairs
    // actually appear in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("applicant_chat_id")
    nullableStringAdapter.toJson(writer, value.chatId)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("status")
    nullableRegistrationStatusNtAdapter.toJson(writer, value.registerStatus)
    writer.name("request_status")
    nullableAdditionRequestStatusNtAdapter.toJson(writer, value.additionStatus)
    writer.name("applicant")
    nullableApplicantNtAdapter.toJson(writer, value.applicant)
    writer.name("owner")
    nullableApplicantNtAdapter.toJson(writer, value.owner)
    writer.name("number")
    nullableStringAdapter.toJson(writer, value.number)
    writer.name("files")
    nullableListOfFilePackageNtAdapter.toJson(writer, value.filePackages)
    writer.name("comment")
    nullableStringAdapter.toJson(writer, value.comment)
    writer.name("date")
    nullableLongAdapter.toJson(writer, value.date)
    writer.name("city")
    nullableAddressCityNtAdapter.toJson(writer, value.city)
    writer.name("project")
    nullableAddressProjectNtAdapter.toJson(writer, value.project)
    writer.name("building")
    nullableAddressBuildingNtAdapter.toJson(writer, value.building)
    writer.name("premise")
    addressPremiseNtAdapter.toJson(writer, value.premise)
    writer.name("date_planned_completion")
    nullableLongAdapter.toJson(writer, value.datePlannedCompletion)
    writer.name("progress")
    nullableLongAdapter.toJson(writer, value.progress)
    writer.name("ticket_type")
    nullableTicketTypeLinkNtAdapter.toJson(writer, value.ticketType)
    writer.endObject()
  }

  /**
   * The capacity of 46 is the exact length: 21 characters for "GeneratedJsonAdapter(", 24 for the
   * class name and 1 for ")".
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("RegistrationStatusInfoNt").append(')')
    }
}
