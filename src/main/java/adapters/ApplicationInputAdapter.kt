/*
 * Serializes a FeedbackFormInput into the fields of a GraphQL input object for Apollo's JSON
 * writer, and refuses to read one back. toJson goes through the input's Optional properties one
 * after another. For each property that is Present, it writes the key and passes the wrapped value
 * to the Apollo adapter for that property's type. Most are nullable strings; two are nullable ints
 * and one is a nullable list of nullable strings. The object holds no state of its own, and toJson
 * writes only names and values, so the caller has to open and close the surrounding JSON object.
 */
package adapters

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.feedback.FeedbackFormInput

/**
 * As an object with no fields, every call reads only the value it is given and writes only to the
 * writer it is given, so one instance serves all callers.
 */
object ApplicationInputAdapter : Adapter<FeedbackFormInput> {
  /**
   * This always throws IllegalStateException without touching the reader, so the adapter can only
   * send a FeedbackFormInput and never parse one from a response.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedbackFormInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes each field as a name followed by its value, in the fixed order of the checks below. A
   * field is emitted only when it is a Optional.Present. Any other instance is skipped entirely, so neither
   * its name nor a value appears. If no field is a Optional.Present, nothing is written.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FeedbackFormInput
  ) {
    // Optional.Absent and Optional.Present(null) produce different output. With name = Absent no
    // "name" key appears, while name = Present(null) writes "name": null, so the server can tell
    // "not given" from "cleared".
    if (value.name is Optional.Present) {
      // The string passed to writer.name is the key the server sees. Renaming the Kotlin property
      // does not change it, so the two have to be edited together to stay in step with the schema.
      writer.name("name")
      // Most fields share the NullableStringAdapter.present() chain. Only vacancyStudyStatus, form and block use a
      // different one.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.name)
    }
    if (value.firstAndLastName is Optional.Present) {
      writer.name("firstAndLastName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.firstAndLastName)
    }
    // The order of these checks sets the order of keys in the output. Moving a block changes the
    // bytes sent but not which keys or values reach the server.
    if (value.relatedObject is Optional.Present) {
      writer.name("relatedObject")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.relatedObject)
    }
    // phone and phoneNumber are separate keys. If both are Present, both are written, each with
    // its own value, and nothing here copies one into the other.
    if (value.phoneNumber is Optional.Present) {
      writer.name("phoneNumber")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.phoneNumber)
    }
    if (value.phone is Optional.Present) {
      writer.name("phone")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.phone)
    }
    if (value.city is Optional.Present) {
      writer.name("city")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.city)
    }
    if (value.vacancyDepartment is Optional.Present) {
      writer.name("vacancyDepartment")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.vacancyDepartment)
    }
    // For vacancyStudyStatus = Present(listOf("a", null)) the output is "vacancyStudyStatus":
    // ["a", null]. Present(null) writes null rather than an empty array.
    if (value.vacancyStudyStatus is Optional.Present) {
      writer.name("vacancyStudyStatus")
      // vacancyStudyStatus alone wraps NullableStringAdapter in list() and then nullable() inside present(). This chain has
      // to match the declared type of that property, so change both together.
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.vacancyStudyStatus)
    }
    if (value.coveringLetter is Optional.Present) {
      writer.name("coveringLetter")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.coveringLetter)
    }
    if (value.email is Optional.Present) {
      writer.name("email")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.email)
    }
    if (value.plotCadastralNumber is Optional.Present) {
      writer.name("plotCadastralNumber")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.plotCadastralNumber)
    }
    // cadastralNumber and plotCadastralNumber are likewise written independently under their own
    // keys.
    if (value.cadastralNumber is Optional.Present) {
      writer.name("cadastralNumber")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.cadastralNumber)
    }
    if (value.yourPlotAssessment is Optional.Present) {
      writer.name("yourPlotAssessment")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.yourPlotAssessment)
    }
    if (value.contractorWorkTypes is Optional.Present) {
      writer.name("contractorWorkTypes")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.contractorWorkTypes)
    }
    if (value.contractorCommercialProposal is Optional.Present) {
      writer.name("contractorCommercialProposal")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.contractorCommercialProposal)
    }
    if (value.aboutContractor is Optional.Present) {
      writer.name("aboutContractor")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.aboutContractor)
    }
    if (value.massMediaName is Optional.Present) {
      writer.name("massMediaName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.massMediaName)
    }
    // mediaName and massMediaName are two distinct keys. Each is emitted only on its own Present
    // check.
    if (value.mediaName is Optional.Present) {
      writer.name("mediaName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.mediaName)
    }
    if (value.question is Optional.Present) {
      writer.name("question")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.question)
    }
    if (value.lotBookingPeriod is Optional.Present) {
      writer.name("lotBookingPeriod")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.lotBookingPeriod)
    }
    if (value.customerActor is Optional.Present) {
      writer.name("customerActor")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.customerActor)
    }
    if (value.message is Optional.Present) {
      writer.name("message")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.message)
    }
    if (value.projectSlug is Optional.Present) {
      writer.name("projectSlug")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.projectSlug)
    }
    if (value.timezoneUser is Optional.Present) {
      writer.name("timezoneUser")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.timezoneUser)
    }
    if (value.jobTitle is Optional.Present) {
      writer.name("jobTitle")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.jobTitle)
    }
    if (value.officeId is Optional.Present) {
      writer.name("officeId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.officeId)
    }
    if (value.realtyType is Optional.Present) {
      writer.name("realtyType")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.realtyType)
    }
    if (value.interval is Optional.Present) {
      writer.name("interval")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.interval)
    }
    if (value.propertyType is Optional.Present) {
      writer.name("propertyType")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.propertyType)
    }
    if (value.property is Optional.Present) {
      writer.name("property")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.property)
    }
    if (value.position is Optional.Present) {
      writer.name("position")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.position)
    }
    if (value.text is Optional.Present) {
      writer.name("text")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.text)
    }
    if (value.comment is Optional.Present) {
      writer.name("comment")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.comment)
    }
    // With form = Present(3) the output is "form": 3, a JSON number, while a string field such as
    // officeId = Present("3") gives "officeId": "3".
    if (value.form is Optional.Present) {
      writer.name("form")
      // form uses NullableIntAdapter rather than NullableStringAdapter, as block does. The adapter has to match the type held
      // by the field.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.form)
    }
    if (value.propertyId is Optional.Present) {
      writer.name("propertyId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.propertyId)
    }
    // cityName is its own key alongside city. Setting one leaves the other absent unless it is
    // also Present.
    if (value.cityName is Optional.Present) {
      writer.name("cityName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.cityName)
    }
    if (value.agencyName is Optional.Present) {
      writer.name("agencyName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.agencyName)
    }
    if (value.typeOfJob is Optional.Present) {
      writer.name("typeOfJob")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.typeOfJob)
    }
    if (value.aboutCompany is Optional.Present) {
      writer.name("aboutCompany")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.aboutCompany)
    }
    if (value.block is Optional.Present) {
      writer.name("block")
      // block shares NullableIntAdapter with form. The other fields go through NullableStringAdapter.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.block)
    }
    if (value.applicant is Optional.Present) {
      writer.name("applicant")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.applicant)
    }
    // callBackTime and callBackDate are plain nullable strings here, so no date or time format is
    // checked or applied before they are written.
    if (value.callBackTime is Optional.Present) {
      writer.name("callBackTime")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.callBackTime)
    }
    if (value.callBackDate is Optional.Present) {
      writer.name("callBackDate")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.callBackDate)
    }
    if (value.amoInfo is Optional.Present) {
      writer.name("amoInfo")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.amoInfo)
    }
    if (value.fromUrl is Optional.Present) {
      writer.name("fromUrl")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.fromUrl)
    }
    if (value.subdomain is Optional.Present) {
      writer.name("subdomain")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.subdomain)
    }
    // price goes through NullableStringAdapter, so Present("1500000") is written as the JSON
    // string "1500000", not as a number. Any numeric formatting has to happen before this adapter
    // is called.
    if (value.price is Optional.Present) {
      writer.name("price")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.price)
    }
    if (value.paymentMethod is Optional.Present) {
      writer.name("paymentMethod")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.paymentMethod)
    }
    // flatUrl is the last check. After it toJson returns without writing anything more, leaving
    // the writer inside the object the caller opened.
    if (value.flatUrl is Optional.Present) {
      writer.name("flatUrl")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.flatUrl)
    }
  }
}
